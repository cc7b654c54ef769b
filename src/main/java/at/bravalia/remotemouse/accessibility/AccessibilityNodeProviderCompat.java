/*
 * Lets a subclass serve virtual accessibility nodes by overriding four methods that take and
 * return support-library node wrappers. The no-argument constructor asks the factory picked at
 * class load for a platform provider whose callbacks lead back into this object, and getProvider
 * hands that object to the framework. Each callback unwraps the returned wrappers to the platform
 * objects behind getInfo. From API 19 the provider also answers focus queries; from 16 to 18 it
 * handles creation, actions and text search; below 16 no provider is created.
 */
package at.bravalia.remotemouse.accessibility;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityNodeProviderCompat
{
   /**
    * Shared by every instance and set once in the static block, so it is ready before any
    * constructor runs.
    */
   private static ProviderFactory impl;

   static{
      if (Build.VERSION.SDK_INT >= 19) {
         impl = new KitKatProviderImpl();
      }
      else if (Build.VERSION.SDK_INT >= 16) {
         impl = new JellyBeanProviderImpl();
      }
      else {
         impl = new BaseProviderImpl();
      }
   }

   /**
    * Held as Object; its platform type is named only inside the factory classes. Null below API 16
    * when built with the no-argument constructor.
    */
   private final Object provider;

   public AccessibilityNodeProviderCompat()
   {
      // The created provider keeps a reference to this object and dispatches to its overridable
      // methods later, so a subclass's overrides are the ones the framework reaches.
      provider = impl.createProvider(this);
   }

   public AccessibilityNodeProviderCompat(Object provider)
   {
      // Wraps an existing provider as given; the overridable methods below are not connected to
      // it.
      this.provider = provider;
   }

   public Object getProvider()
   {
      return provider;
   }

   @Nullable
   public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId)
   {
      return null;
   }

   public boolean performAction(int virtualViewId, int action, Bundle arguments)
   {
      // Default reports every action as not handled.
      return false;
   }

   @Nullable
   public List<AccessibilityNodeInfoCompat> findAccessibilityNodeInfosByText(String text, int virtualViewId)
   {
      return null;
   }

   @Nullable
   public AccessibilityNodeInfoCompat findFocus(int virtualViewId)
   {
      return null;
   }

   interface ProviderFactory
   {
      public Object createProvider(AccessibilityNodeProviderCompat compat);
   }

   static class BaseProviderImpl implements ProviderFactory
   {
      @Override
      public Object createProvider(final AccessibilityNodeProviderCompat compat)
      {
         return null;
      }
   }

   private static class JellyBeanProviderImpl extends BaseProviderImpl
   {
      @Override
      public Object createProvider(final AccessibilityNodeProviderCompat compat)
      {
         return JellyBeanNodeProviderFactory.createProvider(new JellyBeanNodeProviderFactory.NodeProviderBridge() {

            @Override
            public Object createNodeInfo(final int virtualViewId)
            {
               // A null wrapper maps to null; otherwise the framework receives the
               // AccessibilityNodeInfo behind getInfo.
               AccessibilityNodeInfoCompat nodeInfo = compat.createAccessibilityNodeInfo(virtualViewId);
               if (nodeInfo == null){
                  return null;
               }
               return nodeInfo.getInfo();
            }

            @Override
            public boolean performAction(final int virtualViewId, final int action, final Bundle arguments)
            {
               return compat.performAction(virtualViewId, action, arguments);
            }

            @Override
            public List<Object> findNodes(final String text, final int virtualViewId)
            {
               List<AccessibilityNodeInfoCompat> nodeInfos = compat.findAccessibilityNodeInfosByText(text, virtualViewId);
               // A null list from the subclass stays null rather than becoming empty; an empty
               // list yields an empty result.
               if (nodeInfos == null){
                  return null;
               }
               List<Object> res = new ArrayList<Object>();
               // Converts in order, so result i is the unwrapped wrapper i; a null element in the
               // list would throw a NullPointerException here.
               for (int i = 0, count = nodeInfos.size(); i < count; i++) {
                  res.add(nodeInfos.get(i).getInfo());
               }
               return res;
            }
         });
      }
   }

   private static class KitKatProviderImpl extends BaseProviderImpl
   {
      @Override
      public Object createProvider(final AccessibilityNodeProviderCompat compat)
      {
         // Same three callbacks as the Jelly Bean bridge, plus findFocusNode for the framework's
         // focus query.
         return ExtendedNodeProviderFactory.createProvider(new ExtendedNodeProviderFactory.ExtendedNodeProviderBridge() {

            @Override
            public Object createNodeInfo(final int virtualViewId)
            {
               AccessibilityNodeInfoCompat nodeInfo = compat.createAccessibilityNodeInfo(virtualViewId);
               if (nodeInfo == null){
                  return null;
               }
               return nodeInfo.getInfo();
            }

            @Override
            public boolean performAction(final int virtualViewId, final int action, final Bundle arguments)
            {
               return compat.performAction(virtualViewId, action, arguments);
            }

            @Override
            public List<Object> findNodes(final String text, final int virtualViewId)
            {
               List<AccessibilityNodeInfoCompat> nodeInfos = compat.findAccessibilityNodeInfosByText(text, virtualViewId);
               if (nodeInfos == null){
                  return null;
               }
               List<Object> res = new ArrayList<Object>();
               for (int i = 0, count = nodeInfos.size(); i < count; i++) {
                  res.add(nodeInfos.get(i).getInfo());
               }
               return res;
            }

            @Override
            public Object findFocusNode(final int focusType)
            {
               AccessibilityNodeInfoCompat nodeInfo = compat.findFocus(focusType);
               if (nodeInfo == null){
                  return null;
               }
               return nodeInfo.getInfo();
            }
         });
      }
   }
}
