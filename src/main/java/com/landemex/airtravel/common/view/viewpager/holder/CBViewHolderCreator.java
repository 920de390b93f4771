/*
 * Factory whose createHolder returns a new holder of the given type.
 */
package com.landemex.airtravel.common.view.viewpager.holder;

public interface CBViewHolderCreator<Holder> {
    public Holder createHolder();

}
