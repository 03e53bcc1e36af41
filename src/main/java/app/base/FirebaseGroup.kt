package app.base

/** Topic groups used for Firebase messaging subscriptions. */
enum class FirebaseGroup(val groupName: String) {
    /**
     * groupName is the exact messaging topic string. Renaming it moves devices to a new topic, so
     * existing subscriptions stay on the old one.
     */
    GROUP_TEST_SUBSCRIBERS("FirebaseMessagingGroupTestSubscribers"),
    GROUP_TEST_NON_SUBSCRIBERS("FirebaseMessagingGroupTestNonSubscribers"),
    /**
     * These are the only two groups chosen by updateTopicSubscription.
     */
    GROUP_SUBSCRIBERS("FirebaseMessagingGroupSubscribers"),
    GROUP_NON_SUBSCRIBERS("FirebaseMessagingGroupNonSubscribers")
}
