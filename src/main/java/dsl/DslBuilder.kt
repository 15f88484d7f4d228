package dsl

/**
 * Receiver of the block given to build().
 */
class DslBuilder
