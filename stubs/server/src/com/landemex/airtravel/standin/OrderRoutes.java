/*
 * Stand-in server paths for orders: list, detail, cancel, delete, pay parameters, refunds and changes.
 */
package com.landemex.airtravel.standin;

class OrderRoutes {
    static void register(final StandInServer server) {
    }
}
