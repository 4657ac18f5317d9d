// Stand-in for a renamed class of Firebase Crashlytics: ReportQueue (its blocking flush of the data transport).
package app.core;

/**
 * The report queue: {@link #sender} is the transport the reports leave through. A forced flush
 * (DispatchTask2 kind 14) builds the transport context at the highest priority and asks the
 * transport runtime's uploader to send what is stored for it.
 */
public class QueryWarmer {
    /** The transport of the report sender (DataTransportCrashlyticsReportSender). */
    public static final class Sender {
        public final QueryFactory queryFactory;

        public Sender(QueryFactory queryFactory) {
            this.queryFactory = queryFactory;
        }
    }

    /** The transport (TransportImpl): its context, at a chosen priority. */
    public static final class QueryFactory {
        public final EventContext context;

        public QueryFactory(EventContext context) {
            this.context = context;
        }

        public EventQuery buildQuery(EventPriority priority) {
            return new EventQuery(this.context.backendName, this.context.extras, priority);
        }
    }

    public final Sender sender;

    public QueryWarmer(Sender sender) {
        this.sender = sender;
    }
}
