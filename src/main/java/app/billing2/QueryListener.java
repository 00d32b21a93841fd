package app.billing2;

/**
 * Marks the receiver of the restore query's purchase history; BillingRepository.QueryCallback is
 * the one kind, and SkuDetailsListener reaches its repository through it.
 */
public interface QueryListener {
}
