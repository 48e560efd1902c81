package app.util.lazy

/**
 * The private constructor means this class can never be instantiated.
 */
class UnsignedDefaults private constructor()
