/*
 * Supplies view-holder-scoped dependencies taken from the activity that hosts the item view: an
 * activity-qualified Context and a Navigator.
 */
package at.bravalia.remotemouse.factory

import android.content.Context
import android.support.v7.app.AppCompatActivity
import android.view.View
import at.bravalia.remotemouse.inject.qualifier.ActivityContext
import at.bravalia.remotemouse.inject.scope.PerViewHolder
import at.bravalia.remotemouse.navigator.ActivityNavigator
import at.bravalia.remotemouse.navigator.Navigator

class ViewHolderModule(private val itemView: View) {

    @ActivityContext
    @PerViewHolder
    fun provideActivityContext(): Context {
        // The item view's context must itself be an AppCompatActivity; a wrapping context makes
        // this cast throw ClassCastException.
        return itemView.context as AppCompatActivity
    }

    @PerViewHolder
    fun provideNavigator(): Navigator = ActivityNavigator(itemView.context as AppCompatActivity)
}
