package transport

/**
 * Source of the creation context that transport backends are built with; BackendRegistry keeps
 * the one it is given.
 */
interface CreationContextSource
