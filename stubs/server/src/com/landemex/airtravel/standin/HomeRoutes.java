/*
 * Stand-in server paths for home tab, site search and the need-air page.
 */
package com.landemex.airtravel.standin;

class HomeRoutes {
    static void register(final StandInServer server) {
    }
}
