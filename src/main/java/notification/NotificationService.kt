package notification

/**
 * Taken by CollectInsightsUseCase as a constructor dependency; nothing is called on it. No body
 * stood anywhere in the first commit.
 */
class NotificationService
