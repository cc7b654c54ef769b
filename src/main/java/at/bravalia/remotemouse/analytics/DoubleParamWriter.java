package at.bravalia.remotemouse.analytics;

import android.os.Bundle;

import at.bravalia.remotemouse.cy.u;
import at.bravalia.remotemouse.df.q;
import at.bravalia.remotemouse.dg.j;
import at.bravalia.remotemouse.dg.k;

// Writes a "double" analytics parameter into a Bundle
final class DoubleParamWriter extends k implements q {
    final public static DoubleParamWriter INSTANCE = new DoubleParamWriter();

    @Override
    public Object a(Object name, Object value, Object bundle) {
        writeDouble((String)name, value, (Bundle)bundle);
        return u.a;
    }

    DoubleParamWriter() {
        // Passes 3 to the base class, the number of arguments a() takes.
        super(3);
    }

    public final void writeDouble(@at.bravalia.remotemouse.ds.a String paraName, @at.bravalia.remotemouse.ds.a Object paraValue, @at.bravalia.remotemouse.ds.a Bundle bundle) {
        j.b(paraName, "paraName");
        j.b(paraValue, "paraValue");
        j.b(bundle, "bundle");
        // The value must be a boxed Double; a Float or Integer throws ClassCastException rather
        // than widening.
        bundle.putDouble(paraName, (Double)paraValue);
    }
}
