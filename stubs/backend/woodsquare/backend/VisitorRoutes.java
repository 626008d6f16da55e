// Stands in for the condo backend: routes added with the jobs that call them.
package woodsquare.backend;

final class VisitorRoutes {

    private VisitorRoutes() {
    }

    static void register(CondoBackend b) {
    }
}
