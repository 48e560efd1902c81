/*
 * Computes a value on first read and caches it, dropping the initializer afterwards; reads after
 * that return the cached value without calling anything.
 */
package app.util.lazy

import java.io.Serializable

class UnsafeLazy(var initializer:(()-> Any?)?):Lazy<Any?> ,Serializable{
	private var cachedValue :Any? = UninitializedValue.UNINITIALIZED_VALUE

  /**
   * Reading value here runs the initializer if it has not run yet, so the serialized replacement
   * is built from a computed value.
   */
  private fun writeReplace():Any = SerializedValueLazy(value)

  override val value:Any?
  get() {
		val current = cachedValue
		if(current!== UninitializedValue.UNINITIALIZED_VALUE)
		{
			return cachedValue
		}else {
			val typedValue = initializer!!()
			cachedValue  = typedValue
			// the initializer is no longer needed once the value is computed
			initializer = null
			return typedValue
		}
	}

	override fun isInitialized():Boolean = cachedValue !== UninitializedValue.UNINITIALIZED_VALUE

	override fun toString():String = if(isInitialized())
		value.toString()
		else "Lazy value not initialized yet."
	}
