/*
 * Stand-in server paths for the user's profile: info, update, phone change, password, avatar upload, update check.
 */
package com.landemex.airtravel.standin;

class MineRoutes {
    static void register(final StandInServer server) {
    }
}
