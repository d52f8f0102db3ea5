/*
 * Aliases a flow of nullable values under a shorter name.
 */
package app.flow

typealias SourceFlow = kotlinx.coroutines.flow.Flow<Any?>
