package com.velsalin;

/**
 * Time limits on file tickets (MHB): how soon a download may follow the last one (false gives
 * "202"), and how long a ticket saved as File_Ticket_&lt;ms&gt; stays usable. The SDK's own limits
 * are not in the tree; these are this build's.
 */
public final class TicketChecker {
    static final long MIN_INTERVAL_MS = 10_000L;
    static final long TICKET_LIFETIME_MS = 7L * 24 * 60 * 60 * 1000;

    private TicketChecker() {
    }

    public static boolean isIntervalAllowed(long lastRequestMs, long nowMs) {
        return nowMs - lastRequestMs >= MIN_INTERVAL_MS;
    }

    public static boolean isExpired(long ticketMs, long nowMs) {
        return nowMs - ticketMs > TICKET_LIFETIME_MS;
    }
}
