/*
 * Stand-in server paths for fly experience: list, product, product page, order submit.
 */
package com.landemex.airtravel.standin;

class FlyExperienceRoutes {
    static void register(final StandInServer server) {
    }
}
