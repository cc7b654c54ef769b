package at.bravalia.remotemouse.analytics;

import android.os.Bundle;

import at.bravalia.remotemouse.cy.u;
import at.bravalia.remotemouse.df.q;
import at.bravalia.remotemouse.dg.j;
import at.bravalia.remotemouse.dg.k;

// Writes a "float" analytics parameter into a Bundle
final class FloatParamWriter extends k implements q {
    final public static FloatParamWriter INSTANCE = new FloatParamWriter();

    @Override
    public Object a(Object name, Object value, Object bundle) {
        writeFloat((String)name, value, (Bundle)bundle);
        return u.a;
    }

    FloatParamWriter() {
        // Passes 3 to the base class, the number of arguments a() takes.
        super(3);
    }

    public final void writeFloat(@at.bravalia.remotemouse.ds.a String paraName, @at.bravalia.remotemouse.ds.a Object paraValue, @at.bravalia.remotemouse.ds.a Bundle bundle) {
        j.b(paraName, "paraName");
        j.b(paraValue, "paraValue");
        j.b(bundle, "bundle");
        // The value must be a boxed Float; a Double such as 1.5 throws ClassCastException, while
        // 1.5f works.
        bundle.putFloat(paraName, (Float)paraValue);
    }
}
