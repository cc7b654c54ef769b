/*
 * Routes reads and writes of an accessibility event's content change types to an implementation
 * picked once, when the class loads, by the running API level. From API 19 the calls go straight
 * to AccessibilityEvent; on older levels setting does nothing and reading returns 0.
 */
package at.bravalia.remotemouse.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventCompat
{
   private static BaseEventImpl impl;

   static{
      // Chosen once in the static block, before any call; API 16 to 18 get JellyBeanEventImpl,
      // which behaves exactly like the base.
      if (Build.VERSION.SDK_INT >= 19) {
         impl = new KitKatEventImpl();
      }
      else if (Build.VERSION.SDK_INT >= 16) {
         impl = new JellyBeanEventImpl();
      }
      else {
         impl = new BaseEventImpl();
      }
   }

   public static void setContentChangeTypes(final AccessibilityEvent event, final int eventTypes)
   {
      impl.setContentChangeTypes(event, eventTypes);
   }

   public static int getContentChangeTypes(final AccessibilityEvent event)
   {
      return impl.getContentChangeTypes(event);
   }

   static class BaseEventImpl
   {
      public void setContentChangeTypes(final AccessibilityEvent event, final int eventTypes)
      {
      }

      public int getContentChangeTypes(final AccessibilityEvent event)
      {
         // Callers below API 19 always see 0, whatever they passed to the setter.
         return 0;
      }
   }

   /**
    * Overrides nothing, so API 16 to 18 keep the no-op setter and the getter that returns 0.
    */
   static class JellyBeanEventImpl extends BaseEventImpl
   {
   }

   static class KitKatEventImpl extends JellyBeanEventImpl
   {
      @Override
      public void setContentChangeTypes(final AccessibilityEvent event, final int eventTypes)
      {
         event.setContentChangeTypes(eventTypes);
      }

      @Override
      public int getContentChangeTypes(final AccessibilityEvent event)
      {
         return event.getContentChangeTypes();
      }
   }
}
