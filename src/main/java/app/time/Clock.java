package app.time;

/** The analytics core's clock; its users read the system clocks directly. */
public final class Clock {
}
