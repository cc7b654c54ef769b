/*
 * Sets an accessibility record's maximum horizontal and vertical scroll offsets through an
 * implementation chosen at class load by API level. From API 15 the values are written to the
 * record; below that the calls are ignored. Instances compare and hash by their wrapped record.
 */
package at.bravalia.remotemouse.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityRecord;

/**
 * Helper for accessing {@link android.view.accessibility.AccessibilityRecord}.
 */
public class AccessibilityRecordCompat
{
   private static BaseRecordImpl impl;

   static{
      // API 16 and up get JellyBeanRecordImpl, which inherits the API 15 behaviour unchanged.
      if (Build.VERSION.SDK_INT >= 16) {
         impl = new JellyBeanRecordImpl();
      }
      else if (Build.VERSION.SDK_INT >= 15) {
         impl = new IcsRecordImpl();
      }
      else {
         impl = new BaseRecordImpl();
      }
   }

   /**
    * The wrapped record.
    */
   private AccessibilityRecord record;

   public static void setMaxScrollX(final AccessibilityRecord record, final int maxScrollX)
   {
      impl.setMaxScrollX(record, maxScrollX);
   }

   public static void setMaxScrollY(final AccessibilityRecord record, final int maxScrollY)
   {
      impl.setMaxScrollY(record, maxScrollY);
   }

   static class BaseRecordImpl
   {
      /**
       * Both setters are no-ops below API 15, so the record keeps whatever values it had.
       */
      public void setMaxScrollX(final AccessibilityRecord record, final int maxScrollX)
      {
      }

      public void setMaxScrollY(final AccessibilityRecord record, final int maxScrollY)
      {
      }
   }

   static class IcsRecordImpl extends BaseRecordImpl
   {
      @Override
      public void setMaxScrollX(final AccessibilityRecord record, final int maxScrollX)
      {
         record.setMaxScrollX(maxScrollX);
      }

      @Override
      public void setMaxScrollY(final AccessibilityRecord record, final int maxScrollY)
      {
         record.setMaxScrollY(maxScrollY);
      }
   }

   static class JellyBeanRecordImpl extends IcsRecordImpl
   {
   }

   @Override
   @Deprecated
   public int hashCode()
   {
      // Instances with no record all hash to 0, consistent with equals treating two null records
      // as equal.
      return (record == null) ? 0 : record.hashCode();
   }

   @Override
   @Deprecated
   public boolean equals(Object obj)
   {
      if (this == obj) return true;
      if (obj == null) return false;
      // Requires an exact class match, so a subclass instance never equals a base instance even
      // when both wrap the same record.
      if (getClass() != obj.getClass()) return false;
      AccessibilityRecordCompat other = (AccessibilityRecordCompat) obj;
      if (record == null) {
         if (other.record != null) return false;
      }
      else if (!record.equals(other.record)) return false;
      return true;
   }
}
