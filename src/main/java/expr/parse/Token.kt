package expr.parse

/** A piece of a tokenized expression: a function name, a literal or a reference. */
interface Token

/** A constant operand: a number or a string. */
interface Literal : Token

/** An operand looked up by name. */
interface Reference : Token
