/*
 * Loads pages of anchors through RequestHelper and publishes each outcome as a WrapperAnchorList
 * in anchorListResult. toastState carries 1 for an empty or failed page and 2 for a request error.
 * The paging position lives in cursor and nextPage: each response rewrites them, and the next call
 * sends them back, so calls should not overlap.
 */
package com.lanreto.livechat.module.discovery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.anchor.HotAnchorList
import io.reactivex.disposables.Disposable
import app.remote.RequestHelper
import app.remote.ResultCallback

class AnchorListViewModel : ViewModel() {
	@JvmField
	val toastState = MutableLiveData<Int>()
	@JvmField
	val anchorListResult = MutableLiveData<WrapperAnchorList>()

	@JvmField
	var filterTag: String? = null
	/**
	 * -1 means no further page is expected; otherwise it holds the last response's total.
	 */
	var nextPage = 0
	var cursor: String? = null
	@JvmField
	var hasLoaded = false
	@JvmField
	val disposables = ArrayList<Disposable>()

	@JvmField
	var keyword: String? = null

	fun loadAnchors(isLoadMore: Boolean) {
		val disposable = RequestHelper.loadAnchorList(filterTag, cursor, nextPage, object : ResultCallback<Any?> {
			override fun onSuccess(result: Any?) {
				// A null result and a response code of -1 are both treated as failure; only the
				// -1 case emits an empty, unsuccessful page.
				val loadResult = result as HotAnchorList?
				if (loadResult?.response == null || loadResult.response?.code == -1) {
					toastState.value = 1
					loadResult?.response?.let {
						// Only the code -1 case reaches here, since a null response skips this
						// block.
						nextPage = it.total
						anchorListResult.value = WrapperAnchorList(
							isLoadMore = isLoadMore,
							anchorList = ArrayList(),
							hasMore = false,
							isSuccess = false
						)
					}
				} else {
					cursor = loadResult.response.nextCursor
					// A full page of 20 anchors means more may follow
					nextPage = if (loadResult.response.anchors.isNotEmpty() && loadResult.response.anchors.size == 20) {
						loadResult.response.total
					} else {
						-1
					}

					// A page flagged empty that still held 20 anchors is skipped by fetching the
					// next page as a load-more. Because of this, even a first load can end up
					// reported with isLoadMore true.
					if (loadResult.empty) {
						if (nextPage != -1) {
							loadAnchors(true)
						} else {
							anchorListResult.value = WrapperAnchorList(
								isLoadMore = isLoadMore,
								anchorList = ArrayList(),
								hasMore = false,
								isSuccess = true
							)
							toastState.value = 1
						}
					} else {
						loadResult.items?.let {
							anchorListResult.value = WrapperAnchorList(
								isLoadMore = isLoadMore,
								anchorList = it,
								hasMore = nextPage != -1 && loadResult.response.anchors.size == 20,
								isSuccess = true
							)
						}
					}
				}
			}

			override fun onError(reason: String) {
				toastState.value = 2
			}
		})
		disposables.add(disposable)
	}
}
