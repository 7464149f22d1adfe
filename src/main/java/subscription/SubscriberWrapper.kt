/*
 * Holds a SubscriberChecker, exposed as the isSubscriber property.
 */
package subscription

import app.domain.usecase.SubscriberChecker

class SubscriberWrapper(val isSubscriber: SubscriberChecker)
