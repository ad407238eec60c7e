/*
 * A FantasyReport subclass with no behavior of its own; both constructors pass straight to the
 * parent.
 */
package com.zalrelin.report;

import android.content.Context;

public class EmptyFantasyReport extends FantasyReport {

    public EmptyFantasyReport() {
        super();
    }

    public EmptyFantasyReport(Context context, ConfigOptions configOptions) {
        super(context, configOptions);
    }
}
