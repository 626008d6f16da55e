// Stands in for the condo backend: routes added with the jobs that call them.
package woodsquare.backend;

final class ReportRoutes {

    private ReportRoutes() {
    }

    static void register(CondoBackend b) {
    }
}
