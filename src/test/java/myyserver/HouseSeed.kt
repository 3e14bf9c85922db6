package myyserver

import com.zalbevex.myy.AppDriver
import com.zalbevex.myy.app.util.CacheUtil

/**
 * Test setup for the cat house and match tests: users, cats and partners put straight into the
 * backend stand-in's Store (other helpers work on the login screens), and a user logged in on the
 * device as the login screens would leave it.
 */
object HouseSeed {
    val store: Store get() = AppDriver.myyServer!!.store

    fun user(nickname: String, gender: String = "male"): Store.User = synchronized(store) {
        store.newUser("139" + (10000000 + store.users.size)).also {
            it.nickname = nickname
            it.gender = gender
        }
    }

    fun login(user: Store.User) {
        val token = synchronized(store) { store.newToken(user.id) }
        CacheUtil.setToken(token)
        CacheUtil.setUserId(user.id)
        CacheUtil.setImToken("im:" + user.id)
        CacheUtil.setIsLogin(true)
        CacheUtil.setIsPrivacyStatement(true)
    }

    fun cat(owner: Store.User, name: String, birth: String = "2021-3-7", sex: String = "sister"): String = synchronized(store) {
        CatApi.Cat(store.nextId("cat"), owner.id, "0000").also {
            it.name = name
            it.birth = birth
            it.sex = sex
            it.kind = "英短"
            it.avatar = "cat.png"
            store.cats[it.id] = it
        }.id
    }

    fun partners(a: Store.User, b: Store.User): String = synchronized(store) {
        WishApi.Partnership(store.nextId("partner"), a.id, b.id).also { store.partnerships[it.id] = it }.id
    }

    fun wish(from: Store.User, to: Store.User, text: String): String = synchronized(store) {
        WishApi.Wish(store.nextId("wish"), from.id, to.id, text).also { store.houseWishes[it.id] = it }.id
    }

    fun partnerInvite(from: Store.User, to: Store.User): String = synchronized(store) {
        WishApi.PartnerInvite(store.nextId("partner-invite"), from.id, to.id).also { store.partnerInvites[it.id] = it }.id
    }

    /** A fellowship card from one house to another, with its group chat: (group id, invite id). */
    fun fellowship(from: Store.User, to: Store.User, name: String): Pair<String, String> = synchronized(store) {
        val group = store.newChatGroup(name, from.id).apply { members.add(to.id) }
        val f = WishApi.Fellowship(store.nextId("fellowship"), group.id, listOf(from.id), listOf(to.id), "")
        store.fellowships[f.id] = f
        group.id to f.id
    }

    fun fellowshipStatus(id: String): Int = synchronized(store) { store.fellowships[id]!!.status }

    fun partnerInviteTo(user: Store.User): String? = synchronized(store) {
        store.partnerInvites.values.lastOrNull { it.toId == user.id && it.status == "pending" }?.id
    }

    fun partnerOf(user: Store.User): String = synchronized(store) { WishApi.partnerId(store, user.id) }

    /** A cat's verification: its status and the sample kinds followed. */
    fun authOf(catId: String): String = synchronized(store) { store.cats[catId]!!.let { it.authStatus + " " + it.authKinds } }

    fun task(publisher: Store.User, title: String, count: Int, vararg conditions: Pair<String, String>) = synchronized(store) {
        TaskApi.Task(store.nextId("task"), publisher.id, title, "……", count).also { task ->
            TaskApi.CONDITIONS.forEach { task.conditions[it] = "ALL" }
            conditions.forEach { task.conditions[it.first] = it.second }
            store.tasks[task.id] = task
        }.id
    }

    /** The user's last task: its count and the conditions set. */
    fun taskOf(publisher: Store.User): String = synchronized(store) {
        store.tasks.values.last { it.userId == publisher.id }.let { task ->
            (listOf(task.count.toString()) + task.conditions.filterValues { it != "ALL" }.map { it.key + "=" + it.value }).joinToString(" ")
        }
    }
}
