package com.zalbevex.myy.app.chat.ui.fragment

import io.rong.imkit.conversationlist.ConversationListFragment

/**
 * 消息页的会话列表（MessageFragment 通过 FragmentUtils.add/show 加入）。
 * Rows come from the providers IMInfoProvider installs (CustomConversationProvider), the
 * conversations from IMManager's data processor; a tap opens MyyCustomConversationActivity, the
 * conversation activity App registers with RouteUtils.
 */
class MyyConversationListFragment : ConversationListFragment()
