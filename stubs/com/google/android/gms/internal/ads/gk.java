// Stand-in for the connection's task listener: kind 25 drops a finished source from the pending list.
package com.google.android.gms.internal.ads;

import f2.j_2;
import tasks.CompletionListener;
import tasks.ResultTask;

public final class gk implements CompletionListener {
    public final j_2 connection;
    public final int kind;
    public final D1.f source;

    public gk(j_2 connection, int kind, D1.f source) {
        this.connection = connection;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onComplete(ResultTask task) {
        if (kind == 25) {
            synchronized (connection.f) {
                connection.e.remove(source);
            }
        }
    }
}
