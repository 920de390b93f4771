/*
 * Stand-in server paths for the event: sign-up window, state, banner, news, sign-up, player record.
 */
package com.landemex.airtravel.standin;

class MatchRoutes {
    static void register(final StandInServer server) {
    }
}
