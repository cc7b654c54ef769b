package at.bravalia.remotemouse.analytics;

import android.os.Bundle;

import at.bravalia.remotemouse.cy.u;
import at.bravalia.remotemouse.df.q;
import at.bravalia.remotemouse.dg.j;
import at.bravalia.remotemouse.dg.k;

// Writes an "int" analytics parameter into a Bundle
final class IntParamWriter extends k implements q {
    final public static IntParamWriter INSTANCE = new IntParamWriter();

    @Override
    public Object a(Object name, Object value, Object bundle) {
        writeInt((String)name, value, (Bundle)bundle);
        return u.a;
    }

    IntParamWriter() {
        // Passes 3 to the base class, the number of arguments a() takes.
        super(3);
    }

    public final void writeInt(@at.bravalia.remotemouse.ds.a String paraName, @at.bravalia.remotemouse.ds.a Object paraValue, @at.bravalia.remotemouse.ds.a Bundle bundle) {
        j.b(paraName, "paraName");
        j.b(paraValue, "paraValue");
        j.b(bundle, "bundle");
        // The value must be a boxed Integer; a Long or Double throws ClassCastException rather
        // than converting.
        bundle.putInt(paraName, (Integer)paraValue);
    }
}
