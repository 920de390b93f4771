/*
 * Stand-in server paths for air travel: products by city, search, product pages, dates and slots, orders.
 */
package com.landemex.airtravel.standin;

class AirTravelRoutes {
    static void register(final StandInServer server) {
    }
}
