package at.bravalia.remotemouse.analytics;

import android.os.Bundle;

import at.bravalia.remotemouse.cy.u;
import at.bravalia.remotemouse.df.q;
import at.bravalia.remotemouse.dg.j;
import at.bravalia.remotemouse.dg.k;

// Writes a "string" analytics parameter into a Bundle
final class StringParamWriter extends k implements q {
    final public static StringParamWriter INSTANCE = new StringParamWriter();

    @Override
    public Object a(Object name, Object value, Object bundle) {
        writeString((String)name, value, (Bundle)bundle);
        return u.a;
    }

    StringParamWriter() {
        // Passes 3 to the base class, the number of arguments a() takes.
        super(3);
    }

    public final void writeString(@at.bravalia.remotemouse.ds.a String paraName, @at.bravalia.remotemouse.ds.a Object paraValue, @at.bravalia.remotemouse.ds.a Bundle bundle) {
        j.b(paraName, "paraName");
        j.b(paraValue, "paraValue");
        j.b(bundle, "bundle");
        // The value must be a String or this cast throws ClassCastException.
        bundle.putString(paraName, (String)paraValue);
    }
}
