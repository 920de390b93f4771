/*
 * Stand-in server paths for addresses, invoice titles and invoices.
 */
package com.landemex.airtravel.standin;

class CommonInfoRoutes {
    static void register(final StandInServer server) {
    }
}
