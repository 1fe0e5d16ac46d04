/*
 * Holds one record of a string, a long and four ints, read from a reader in a fixed order and
 * written back in that order, with getters for three of the ints.
 */
package com.vivo.push.restructure.request.a;

import com.vivo.push.util.t;

import org.json.JSONException;

public final class a_2 implements com.vivo.push.restructure.request.a.a.b_2 {
    public static final com.vivo.push.restructure.request.a.a.b_2.a<a_2> a = new b_2();

    private String b;

    private int c;

    private long e;

    private int f;

    private int d;

    private int g;

    /**
     * Fields are read in the same order the write method emits them, so reordering either side
     * shifts every later field onto the wrong value.
     */
    protected a_2(com.vivo.push.restructure.request.a.a.a reader) {
        try {
            this.b = reader.c();
            this.c = reader.a();
            this.e = reader.b();
            this.f = reader.a();
            this.d = reader.a();
            this.g = reader.a();
        } catch (JSONException e) {
            t.a("CFToClientDS", e);
        }
    }

    public final int a() {
        return this.c;
    }

    public final int b() {
        return this.f;
    }

    public final int c() {
        return this.g;
    }

    // Writes the fields in the same order the constructor reads them.
    @Override
    public final void a(com.vivo.push.restructure.request.a.a.a writer) {
        writer.a(this.b);
        writer.a(this.c);
        writer.a(this.e);
        writer.a(this.f);
        writer.a(this.d);
        writer.a(this.g);
    }
}
