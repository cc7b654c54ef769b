/*
 * Backs a RecyclerView list whose index 0 is a header, followed by connection rows or one empty
 * placeholder row. updateConnections keeps the rows in step with the list it is given. A swipe
 * works in one of two ways. On an inactive adapter it marks the connection soft-deleted and
 * schedules permanent deletion three seconds later, which undo can cancel. On an active adapter it
 * asks for a rename. Only one deletion can be pending, held in deleteObservable and timedDelete,
 * so a new swipe first forces the previous one through. addItemAnimator should run before swipes
 * so the animator's remove duration can be restored after soft deletes set it to 0.
 */
package at.bravalia.remotemouse.ui.search.device

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import at.bravalia.remotemouse.analytics.AnalyticsManager
import at.bravalia.remotemouse.R
import at.bravalia.remotemouse.util.ActionContentTypeKt.actionContentType
import at.bravalia.remotemouse.localrepo.ConnectionRepo
import at.bravalia.remotemouse.model.Connection
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class DeviceAdapter(val connectionRepo: ConnectionRepo, private val analyticsManager: AnalyticsManager) : RecyclerView
.Adapter<RecyclerView.ViewHolder>
() {

    private val tag = DeviceAdapter::class.java.simpleName
    private val list: MutableList<DeviceAdapterItem> = mutableListOf()
    // Single carrying the id of the connection awaiting permanent deletion, or null when nothing
    // is pending.
    private var deleteObservable: Single<String>? = null
    // Subscription of the delayed deletion; disposing it stops the three-second timer before
    // deleteConsumer runs.
    private var timedDelete: Disposable? = null
    var adapterEmptyCallback: ((Boolean) -> Unit)? = null
    private var helpCallback: (() -> Unit)? = null
    private var renameConnectionCallback: ((String) -> Unit)? = null
    private var animator: SimpleItemAnimator? = null
    // Remove duration captured from the animator, restored after a soft delete sets it to 0; when
    // unset, 250 ms is used instead.
    private var changeDuration: Long? = null
    private var isActiveAdapter = false


    init {
        // Stable ids come from getItemId, so each DeviceAdapterItem id must be unique within the
        // list.
        setHasStableIds(true)
    }

    fun setHelpCallback(callback: (() -> Unit)?) {
        helpCallback = callback
    }

    override fun getItemId(position: Int): Long {
        return list[position].id
    }

    fun setActiveAdapter(active: Boolean) {
        isActiveAdapter = active
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(parent?.context).inflate(R.layout.view_device_header, parent,
                    false)
                return HeaderViewHolder(view)
            }

            VIEW_TYPE_CONNECTION -> {
                val view = LayoutInflater.from(parent?.context).inflate(R.layout.view_device, parent,
                    false)
                return DeviceViewHolder(view)
            }

            VIEW_TYPE_EMPTY -> {
                val view = LayoutInflater.from(parent?.context).inflate(R.layout.view_device_empty, parent,
                    false)
                // The help callback is copied when the holder is created, so a later
                // setHelpCallback does not reach holders that already exist.
                return EmptyViewHolder(view).apply { helpCallback = this@DeviceAdapter.helpCallback }
            }

            else -> return null
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == VIEW_TYPE_CONNECTION) {
            (holder as DeviceViewHolder).apply {
                viewModel?.isActive()?.set(isActiveAdapter)
                list[position].connection?.let { viewModel?.updateConnection(it) }
                viewModel?.setUndoBlock { cancelPendingItems() }
                unbind()
            }
        } else if (viewType == VIEW_TYPE_HEADER) {
            (holder as HeaderViewHolder).apply { setHeaderText(list[position].header) }
        }

    }

    override fun getItemCount(): Int = list.size

    // A header wins; without one, an item with no connection is the empty placeholder.
    override fun getItemViewType(position: Int): Int = when (list[position].header) {
        null -> when (list[position].connection) {
            null -> VIEW_TYPE_EMPTY
            else -> VIEW_TYPE_CONNECTION
        }

        else -> VIEW_TYPE_HEADER
    }

    fun setContentList(contentList: List<DeviceAdapterItem>) {
        list.clear()
        list.addAll(contentList)
        notifyDataSetChanged()
    }

    fun updateConnections(connections: List<Connection>) {
        removeOldListElements(connections)
        addNewListElements(connections)
    }

    private fun removeOldListElements(newList: List<Connection>) {
        // Removed from the end so the remaining indices stay valid
        list.withIndex().filter { it.index != 0 && !newList.contains(it.value.connection) }
            .reversed()
            .forEach {
                notifyItemRemoved(it.index)
                list.removeAt(it.index)
            }
        // Drops a placeholder at index 1 once real rows follow it, e.g. header, placeholder and
        // one connection gives size 3, so the placeholder goes.
        if (list.size > 2 && list[1].header == null && list[1].connection == null) {
            notifyItemRemoved(1)
            list.removeAt(1)
        }
    }

    private fun addNewListElements(connections: List<Connection>) {
        // Keeps only connections not already shown, compared by equality, and inserts them as a
        // block right after the header.
        connections.filter { !list.map { device -> device.connection }.contains(it) }.apply {
            list.addAll(1, map { DeviceAdapterItem(it) })
            notifyItemRangeInserted(1, size)
            // Reports empty when only the header remains, then inserts the placeholder at index 1.
            adapterEmptyCallback?.invoke(list.size == 1)
            if (list.size == 1) {
                list.add(1, DeviceAdapterItem())
                notifyItemInserted(1)
            }
        }
    }

    // Only connection rows that are not already soft-deleted can be swiped.
    fun getSwipeDirs(position: Int): Boolean = when (getItemViewType(position)) {
        VIEW_TYPE_CONNECTION -> list[position].connection?.softDeleted != true
        else -> false
    }

    fun setRenameConnectionCallback(callback: ((String) -> Unit)?) {
        renameConnectionCallback = callback
    }

    fun onSwiped(position: Int) {
        // When inactive, any pending deletion is committed before the swiped row is soft-deleted.
        if (!isActiveAdapter) {
            removePendingItems()
            if (list[position].connection?.softDeleted != true) {
                pendingRemoval(position)
            }
        } else {
            list[position].connection?.id?.let { renameConnectionCallback?.invoke(it) }
        }
    }

    // Persists the soft-deleted connection through saveOrUpdate and removes its row, restoring the
    // remove animation first.
    private val deleteConsumer: Consumer<String> = Consumer { connectionId: String ->
        animator?.removeDuration = changeDuration ?: 250L
        val index = list.map { it.connection?.id }.indexOf(connectionId)
        if (index != -1) {
            list[index].connection?.let {
                connectionRepo.saveOrUpdate(it)
            }
            list.removeAt(index)
            notifyItemRemoved(index)

            // Once only the header is left, a placeholder is appended at index 1 and the empty
            // callback gets true.
            if (list.size < 2) {
                adapterEmptyCallback?.invoke(true)
                list.add(DeviceAdapterItem())
                notifyItemInserted(1)
            }
            // A forced delete runs after the next swipe has queued its own pending delete.
            if (deleteObservable?.blockingGet() == connectionId) deleteObservable = null
        }
    }

    // Undo path: clears the soft-delete flag, redraws the row and forgets the pending deletion.
    private val cancelConsumer: Consumer<String> = Consumer { connectionId: String ->
        animator?.removeDuration = changeDuration ?: 250L
        val index = list.map { it.connection?.id }.indexOf(connectionId)
        if (index != -1) {
            list[index].connection?.softDeleted = false
            notifyItemChanged(index)
            deleteObservable = null
        }
    }

    fun getAnimator() = animator
    fun getChangeDuration() = changeDuration

    // Remembers the animator's original remove duration so the consumers can restore it.
    fun addItemAnimator(animator: SimpleItemAnimator) {
        this.animator = animator
        changeDuration = animator.removeDuration
    }

    // Stops the timer, then subscribes cancelConsumer to the same Single without delay so it
    // receives the pending id on the main thread; with nothing pending, nothing happens.
    private fun cancelPendingItems() {
        analyticsManager.sendEvent("select_content", actionContentType(analyticsManager, "searchScreenID"),
                analyticsManager.getConstant("undoDeleteConnectionAction")!!)

        timedDelete?.dispose()
        deleteObservable?.observeOn(AndroidSchedulers.mainThread())?.subscribe(cancelConsumer)
    }

    private fun pendingRemoval(position: Int) {
        analyticsManager.sendEvent("select_content", actionContentType(analyticsManager, "searchScreenID"),
                analyticsManager.getConstant("deleteConnectionAction")!!)
        // The flag changes how the row is drawn and blocks further swipes via getSwipeDirs.
        list[position].connection?.softDeleted = true

        // No remove animation for the soft-deleted item
        animator?.removeDuration = 0
        notifyItemChanged(position)

        // The item is deleted for good after the delay unless the removal is cancelled
        deleteObservable = Single.just(list[position].connection?.id)
        // For example, a swipe at time 0 runs deleteConsumer on the main thread at 3 s, unless the
        // timer is disposed first.
        timedDelete = deleteObservable
            ?.delay(3, TimeUnit.SECONDS)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(deleteConsumer)
    }

    // Commits the pending deletion at once: the timer is dropped and deleteConsumer is posted to
    // the main thread with the pending id.
    private fun removePendingItems() {
        timedDelete?.dispose()
        deleteObservable
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(deleteConsumer)
    }

    fun handleConnectionUpdate(connection: Connection) {
        // Matches by id and only copies the name into the first matching row.
        val index = list.withIndex().filter { it.value.connection?.id == connection.id }
        if (index.isNotEmpty()) {
            list[index.first().index].connection?.name = connection.name
            notifyItemChanged(index.first().index)
            Log.d(tag, "updated list $list")
        }
    }

    companion object {
        /**
         * View type constants returned by getItemViewType and switched on in onCreateViewHolder.
         */
        val VIEW_TYPE_HEADER = 0
        val VIEW_TYPE_CONNECTION = 1
        val VIEW_TYPE_EMPTY = 2
    }
}
