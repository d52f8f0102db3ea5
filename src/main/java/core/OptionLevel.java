/*
 * The only priority level; insertWithPriority accepts it but keeps no record of it.
 */
package core;

/** The priority of an option. */
public enum OptionLevel {
    HIGH_PRIORITY_REQUIRED
}
