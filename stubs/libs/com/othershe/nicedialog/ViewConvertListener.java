/*
 * Stand-in for ViewConvertListener of NiceDialog (com.othershe.nicedialog), which no registry here
 * serves. It holds only the member the app overrides. It is an abstract class because the app
 * overrides convertView as protected in one place and as public in others.
 */
package com.othershe.nicedialog;

public abstract class ViewConvertListener {
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
