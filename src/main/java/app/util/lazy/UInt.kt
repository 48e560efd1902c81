package app.util.lazy

inline class UInt(val data:Int):Comparable<UInt>{

	// flipping the sign bit orders the values as unsigned
	override fun compareTo(other:UInt):Int{
		// Flipping the sign bit orders the values as unsigned: -1 (0xFFFFFFFF) becomes
		// Int.MAX_VALUE and sorts above 0.
		return (data xor Int.MIN_VALUE) compareTo (other.data xor Int.MIN_VALUE)
	}

	/**
	 * Widening to Long and masking prints unsigned, e.g. -1 prints 4294967295.
	 */
	override fun toString() :String= data.toLong().and(0xFF_FF_FF_FFL).toString()

	companion object {}
}
