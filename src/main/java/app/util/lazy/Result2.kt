/*
 * Wraps any value as a serializable result whose equality and hash follow the wrapped value; an
 * ErrorResult inside marks failure, which the companion helpers test for or unwrap into its
 * exception.
 */
package app.util.lazy

import java.io.Serializable

class Result2(val value : Any?) :Serializable{
	override fun equals(other:Any?):Boolean = (other is Result2 && value == other.value)
	override fun hashCode():Int = value.hashCode()
	override fun toString():String = when(value){
		is ErrorResult -> value.toString()
		else  ->"Success($value)"
	}

	companion object{
		inline fun isFailure(value : Serializable) : Boolean = value is ErrorResult
		fun exceptionOrNull(value : Any?):Throwable? = when(value){
			is ErrorResult -> value.exception
			else -> null
		}

	}
}
