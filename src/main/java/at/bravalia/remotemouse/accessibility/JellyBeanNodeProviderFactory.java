/*
 * Builds a platform AccessibilityNodeProvider for node creation, actions and text search, each
 * forwarded to a bridge whose plain Object results are cast back to platform types. findFocus is
 * not overridden, so the platform's own implementation of it stays in effect.
 */
package at.bravalia.remotemouse.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

class JellyBeanNodeProviderFactory
{
   public static Object createProvider(final NodeProviderBridge bridge)
   {
      return new AccessibilityNodeProvider()
      {
         @Override
         public AccessibilityNodeInfo createAccessibilityNodeInfo(final int virtualViewId)
         {
            return (AccessibilityNodeInfo) bridge.createNodeInfo(virtualViewId);
         }

         @Override
         public boolean performAction(final int virtualViewId, final int action, final Bundle arguments)
         {
            return bridge.performAction(virtualViewId, action, arguments);
         }

         @Override
         public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(final String text, final int virtualViewId)
         {
            // Unchecked cast through List<?>; a non-node element in the bridge's list surfaces
            // only when the framework reads it.
            return (List<AccessibilityNodeInfo>) (List<?>) bridge.findNodes(text, virtualViewId);
         }
      };
   }

   /**
    * Results must be AccessibilityNodeInfo objects or null, or the casts in the provider fail.
    */
   interface NodeProviderBridge
   {
      public Object createNodeInfo(int virtualViewId);

      boolean performAction(int virtualViewId, int action, Bundle arguments);

      List<Object> findNodes(String text, int virtualViewId);
   }
}
