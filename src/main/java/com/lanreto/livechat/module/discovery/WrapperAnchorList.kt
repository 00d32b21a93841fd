/*
 * Carries one page of anchors plus its load-more, has-more and success flags.
 */
package com.lanreto.livechat.module.discovery

import app.chat.anchor.UserInfoItem

data class WrapperAnchorList(
		val isLoadMore: Boolean,
		val anchorList: List<UserInfoItem>,
		val hasMore: Boolean,
		val isSuccess: Boolean
)
