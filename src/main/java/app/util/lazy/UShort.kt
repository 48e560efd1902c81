/*
 * Holds an unsigned 16-bit value in a Short; masking with 0xFFFF makes data -1 compare and print
 * as 65535.
 */
package app.util.lazy

inline class UShort(val data :Short):Comparable<UShort>{
	override fun compareTo(other:UShort):Int{
		return (this.data.toInt() and 0xFFFF) compareTo (other.data.toInt() and 0xFFFF)
	}
	override fun toString() : String  = (data.toInt() and 0xFFFF).toString()
	companion object{}

}
