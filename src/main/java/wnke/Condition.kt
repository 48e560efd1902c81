/*
 * Base for conditions tagged with an AdType2 that subclasses test through isMet.
 */
package wnke

abstract class Condition(val type : AdType2){

  abstract fun isMet() :Boolean
}
