package com.zalbevex.myy.app.chat

import io.rong.imkit.conversation.extension.DefaultExtensionConfig
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imlib.model.Conversation

/**
 * 会话输入区的扩展配置。
 * Pictures, video and location are sent from the conversation screen's own bottom bar
 * (ivBtnSendAlbum / ivBtnSendCamera / ivBtnSendLocation), so the plugin row only carries the
 * registered modules' plugins (the sight module), and only in private and group chats.
 */
class MyyExtensionConfig : DefaultExtensionConfig() {

    override fun getPluginModules(
        conversationType: Conversation.ConversationType?,
        targetId: String?
    ): MutableList<IPluginModule> {
        if (conversationType != Conversation.ConversationType.PRIVATE &&
            conversationType != Conversation.ConversationType.GROUP
        ) {
            return ArrayList()
        }
        return super.getPluginModules(conversationType, targetId)
    }
}
