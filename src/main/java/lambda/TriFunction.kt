package lambda

/** A three-argument callback in its erased form, e.g. a lowered composable body (scope, composer, changed flags). */
interface TriFunction : (Any?, Any?, Any?) -> Any?
