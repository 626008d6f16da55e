/*
 * Holds one floor map loaded from JSON: configured beacons, points of interest, zones, geo anchors
 * and a navigation graph. Once parsing is complete, a geographic transform is built from the
 * anchors if they are usable, and the geographic positions of beacons and points of interest are
 * computed. Later calls use that transform to convert between map points and geographic
 * coordinates. They also match live beacons against the configured list and choose zones by signed
 * distance and containment. findPath runs a best-first search over the navigation graph, which a
 * subclass fills during parsing. geoTransform and navGraph stay null until onParseComplete sets
 * them, and the methods that depend on them check for null or require them to be set.
 */
package com.elderex.indoorlocation.implementation.map;

import android.util.Pair;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.OnJsonParseComplete;
import com.elderex.indoorlocation.ElderexCoordinates2D;
import com.elderex.indoorlocation.ElderexPoint;
import com.elderex.indoorlocation.ElderexSize;
import com.elderex.indoorlocation.implementation.ILBeacon;
import com.elderex.indoorlocation.implementation.IndoorLocationManager;
import com.elderex.indoorlocation.implementation.ElderexPoi;
import com.elderex.indoorlocation.implementation.ElderexZone;
import com.elderex.indoorlocation.implementation.coordinates.ElderexGeoAnchorPair;
import com.elderex.indoorlocation.implementation.navgraph.Edge;
import com.elderex.indoorlocation.implementation.navgraph.ElderexNavGraphApi3;
import com.elderex.indoorlocation.implementation.navgraph.Vertice;

import geo.transform.GeoTransform;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Stack;

import app.platform.GeoMath;

import org.altbeacon.beacon.Identifier;

import pathfinding.NodeComparator;
import pathfinding.SearchNode;

import beacon.ExtendedBeacon;

import location.Zone;

/**
 * The ElderexMap class contains the information about the map (represented as a navigation graph),
 * position of the anchor beacons and points of interest.
 */
@JsonObject
public class ElderexMap {

    /**
     * Not a JSON field; it is set only through setActiveUuid and read by filterBeaconsByUuid.
     */
    public String activeUuid;

    // ----- config data ----

    @JsonField
    public List<ILBeacon> beacons;
    /**
     * Derived in onParseComplete and left null when any anchor coordinate is zero; the conversion
     * methods return null in that case.
     */
    public GeoTransform geoTransform;

    /**
     * Writes the configured data from snapBeacon onto finalBeacon: address, geo and map positions,
     * major, minor, metric coordinates and uwb. averageDistance is the one value copied the other
     * way, from finalBeacon into snapBeacon. major and minor are also pushed to finalBeacon's
     * source beacon when it has one, so both objects agree. snapBeacon.position must be non-null,
     * because posX and posY are read from it.
     */
    public static void copyBeacon(ILBeacon snapBeacon, ILBeacon finalBeacon) {
        snapBeacon.averageDistance = finalBeacon.averageDistance;
        finalBeacon.address = snapBeacon.address;
        finalBeacon.geoPosition = snapBeacon.geoPosition;
        int major = snapBeacon.major;
        ExtendedBeacon majorObserver = finalBeacon.sourceBeacon;
        if (majorObserver != null) {
            majorObserver.setMajor(major);
        }
        finalBeacon.major = major;
        int minor = snapBeacon.minor;
        ExtendedBeacon minorObserver = finalBeacon.sourceBeacon;
        if (minorObserver != null) {
            minorObserver.setMinor(minor);
        }
        finalBeacon.minor = minor;
        finalBeacon.position = snapBeacon.position;
        finalBeacon.posX = snapBeacon.position.x;
        finalBeacon.posY = snapBeacon.position.y;
        finalBeacon.xm = snapBeacon.xm;
        finalBeacon.ym = snapBeacon.ym;
        finalBeacon.zm = snapBeacon.zm;
        finalBeacon.uwb = snapBeacon.uwb;

    }

    @JsonField
    public ElderexPoi[] pois;

    @JsonField
    public String proximityUuid;

    @JsonField
    public int level;

    @JsonField
    public ElderexSize mapSize;

    @JsonField
    public String extLevel;

    @JsonField(name = "anchors")
    public ElderexGeoAnchorPair anchors;

    @JsonField(name = "zones_polygons")
    public List<ElderexZone> zonesPolygons;

    @JsonField(name = "non_walkable_zones")
    public List<ElderexZone> nonWalkableZones;

    @JsonField
    public boolean switchableToOutdoor;

    @JsonField
    public String mapOriginalUrl;

    @JsonField
    public String tilesUrlBase;

    /**
     * Assigned from the parsed graph by the subclass's onParseComplete; nearestNavPoint and
     * findPath dereference it without a null check.
     */
    public ElderexNavGraphApi3 navGraph;

    @OnJsonParseComplete
    public void onParseComplete() {
        Date startDate = new Date();
        // The transform is built only when all four anchor components are non-zero; a single zero
        // latitude or longitude leaves geoTransform null. anchors itself must be present in the
        // JSON, because it is dereferenced here.
        if (anchors.topLeft.coordinates.latitude != 0.0 && anchors.topLeft.coordinates.longitude != 0.0 && anchors.bottomRight.coordinates.latitude != 0 && anchors.bottomRight.coordinates.longitude != 0.0) {
            geoTransform = new GeoTransform(anchors);
        }

        // Generate geo-positions of beacons
        if (geoTransform != null) {
            // Needs beacons to be non-null whenever a transform exists; each beacon's map position
            // is converted to a geo point.
            for (ILBeacon b : beacons) {
                b.geoPosition = geoTransform.localToGeo(b.position).toGeoPoint();
            }
        }

        // Generate geo-positions of points of interest
        if (geoTransform != null && pois != null) {
            for (ElderexPoi p : pois) {
                p.geographicalPosition = geoTransform.localToGeo(p.position).toGeoPoint();
            }
        }
    }

    /**
     * The length must not be null, because it is unboxed for the multiplication; for example, 10.0
     * with a scaleMagnitude of 0.5 returns 5.0.
     */
    public Double scaleLength(Double length) {
        if (geoTransform != null) {
            return length * geoTransform.scaleMagnitude;
        } else {
            return null;
        }
    }



    /**
     * Overwrites the address of every configured beacon with the new value, so each one passes the
     * UUID test in filterBeaconsByUuid.
     */
    public void setActiveUuid(String activeUuid) {
        this.activeUuid = activeUuid;
        for (ILBeacon b : beacons) {
            b.address = this.activeUuid;
        }
    }

    /**
     * Returns a new list holding the beacons whose address equals activeUuid, ignoring case, and
     * that have a map position. The input list is left unchanged, and an empty input gives an
     * empty result.
     */
    public synchronized List<ILBeacon> filterBeaconsByUuid(List<ILBeacon> list) {
        List<ILBeacon> ret = new ArrayList<>();
        for (ILBeacon b : list) {
            if (b.address != null && b.address.equalsIgnoreCase(activeUuid) && b.position != null) {
                ret.add(b);
            }
        }
        return ret;
    }

    /**
     * Searches the configured beacons in order and copies the first match onto newBeacon. In
     * rotating-advertisement mode, only major has to match; otherwise both major and minor must
     * match. The same newBeacon object is always returned, and it is left unchanged when nothing
     * matches.
     */
    public ILBeacon updateBeacon(ILBeacon newBeacon) {
        for (ILBeacon b : beacons) {
            if(IndoorLocationManager.isRotatingAdvertisement()){
                if (newBeacon.major == b.major) {
                    copyBeacon(b, newBeacon);
                    break;
                }
            } else {
                if (newBeacon.major == b.major &&
                        newBeacon.minor == b.minor) {
                    copyBeacon(b, newBeacon);
                    break;
                }
            }

        }
        return newBeacon;

    }

    /**
     * Returns a new list of zonesPolygons sorted by ascending signed distance to the point, using
     * an in-place bubble sort. Equal distances keep their original order. For example, distances
     * 3, -1 and 2 come out as -1, 2, 3. When no zones were parsed, an empty list is returned.
     */
    public final List<ElderexZone> sortZonesByDistance(final ElderexPoint point) {
        if (zonesPolygons != null) {
            List<ElderexZone> sortedZones = new ArrayList<ElderexZone>(
                    zonesPolygons);

            for (int i = 0; i < sortedZones.size() - 1; i++) {
                for (int j = 1; j < sortedZones.size() - i; j++) {
                    if(sortedZones.get(j - 1).signedDistance(point) > sortedZones.get(j).signedDistance(point)){
                                ElderexZone tmp = sortedZones.get(j - 1);
                                sortedZones.set(j - 1, sortedZones.get(j));
                                sortedZones.set(j, tmp);
                    }
                }
            }
            return sortedZones;
        } else {
            return new ArrayList<ElderexZone>();
        }

    }

    /**
     * Convert geographic coordinates to point inside the map.
     *
     * @param point geographic coordinates to convert
     * @return the position inside the map according to the geographic coordinates
     */
    public ElderexPoint geoToPoint(ElderexCoordinates2D point) {
        // Both the point and the transform origin go through the same static projection, so their
        // difference is an offset in projected units.
        GeoTransform geoTransform = this.geoTransform;
        if (geoTransform != null) {
            ElderexPoint projected = GeoTransform.geoToPoint(point.toGeoPoint());
            // local scale factor at the projected origin (6378137 m being the earth radius)
            double scale = 1.0 / Math.cosh(GeoTransform.geoToPoint(geoTransform.origin).y / 6.378137298257223E06);
            ElderexPoint origin = GeoTransform.geoToPoint(geoTransform.origin);
            double dx = (projected.x - origin.x) * scale;
            GeoTransform.Vector2 xAxis = geoTransform.axisX;
            double xProjection = GeoTransform.dot(xAxis, xAxis) * dx;
            double dy = (-projected.y + origin.y) * scale;
            GeoTransform.Vector2 yAxis = geoTransform.axisY;
            double yProjection = GeoTransform.dot(yAxis, yAxis) * dy;
            GeoTransform.Vector2 currentXAxis = geoTransform.axisX;
            double xAxisX = currentXAxis.x;
            GeoTransform.Vector2 currentYAxis = geoTransform.axisY;
            double yAxisX = currentYAxis.x;
            double cross = currentYAxis.y * xAxisX;
            double xAxisY = currentXAxis.y;
            // solve the 2x2 system expressing the offset in the map axes
            double localY = (yProjection * xAxisX - xProjection * yAxisX) / (cross - yAxisX * xAxisY);
            // x is the offset along the map's x axis plus the reference x, while the scale divides
            // only the y result, together with the reference y.
            Double x = (xProjection - xAxisY * localY) / xAxisX + geoTransform.referencePoint.x;
            Double y = (localY + geoTransform.referencePoint.y) / geoTransform.scale;
            return new ElderexPoint(x, y);
        }
        // Without a geo transform, no conversion is possible.
        return null;
    }

    /**
     * Convert nearest point to given position to geographical coordinates.
     *
     * @param originPoint position to start search from
     * @return geographical position of nearest point to given point
     */
    public ElderexPoint nearestNavPoint(ElderexPoint originPoint) {
        ElderexPoint neighbour = null;
        // The nearest graph vertex may be null, for example on an empty graph, and then null is
        // returned.
        Vertice v = navGraph.nearest(originPoint);
        if (v != null) {
            neighbour = v.point;
        }
        return neighbour;
    }

    /**
     * Convert the point inside the map to geographic coordinates.
     *
     * @param point position to be converted to geographic coordinates
     * @return geographic coordinates of the point
     */
    public ElderexCoordinates2D pointToGeo(ElderexPoint point) {
        // Returns null when either the transform or the point is missing.
        if (geoTransform != null && point != null) {
            return geoTransform.localToGeo(point);
        } else {
            return null;
        }
    }

    /**
     * Find path in the map starting from point with coordinates {@code from} and finishing at point with coordinates {@code to}.
     *
     * @param from start position for search
     * @param to   end position for search
     * @return list of points on the path or {@code null} if path cannot be generated
     */
    public List<ElderexPoint> findPath(ElderexPoint from, ElderexPoint to) {
        ElderexNavGraphApi3 navGraph = this.navGraph;
        // A graph that is not ready yields null before any search starts.
        if (!navGraph.ready) {
            return null;
        }
        // The search runs between the graph vertices nearest to each endpoint, not between the raw
        // points.
        Vertice start = navGraph.nearest(from);
        Vertice end = navGraph.nearest(to);
        if (!(start != null && end != null)) {
            return null;
        }
        List<Vertice> vertices = null;
        // open and queue always hold the same nodes: open gives lookup by vertex name, and queue
        // orders the nodes with NodeComparator. closed holds vertices that are finished and never
        // reopened.
        HashMap<String, SearchNode> open = new HashMap<>();
        PriorityQueue<SearchNode> queue = new PriorityQueue<>(20, new NodeComparator());
        HashMap<String, SearchNode> closed = new HashMap<>();
        SearchNode finishNode = null;
        SearchNode currentNode = null;
        // The start node's cost is 0, and its heuristic is the straight-line distance to the end
        // vertex.
        SearchNode startNode = new SearchNode(start, 0, GeoMath.distance(start.point, end.point));
        open.put(start.name, startNode);
        queue.add(startNode);
        while (open.size() > 0) {
            currentNode = queue.poll();
            open.remove(currentNode.vertice.name);
            // The search stops as soon as the end vertex is taken off the queue.
            if (currentNode.vertice.name.equals(end.name)) {
                finishNode = currentNode;
                break;
            }
            closed.put(currentNode.vertice.name, currentNode);
            String uid = currentNode.vertice.name;
            List<Vertice> neighbours = new ArrayList<>();
            // The vertex's neighbours are the targets of its outgoing edges, looked up by name in
            // the graph's vertex map.
            for (Edge edge : navGraph.vertices.get(uid).edges.values()) {
                neighbours.add(edge.vertice);
            }
            for (Vertice neighbour : neighbours) {
                SearchNode neighbourNode = closed.get(neighbour.name);
                if (neighbourNode == null) {
                    // The candidate cost is the parent's cost plus the straight-line length of the
                    // edge.
                    double totalCost = currentNode.cost + GeoMath.distance(currentNode.vertice.point, neighbour.point);
                    SearchNode oldFromStart = open.get(neighbour.name);
                    if (oldFromStart == null) {
                        SearchNode node = new SearchNode(neighbour, totalCost, GeoMath.distance(neighbour.point, end.point));
                        node.parent = currentNode;
                        open.put(neighbour.name, node);
                        queue.add(node);
                    } else if (totalCost < oldFromStart.cost) {
                        queue.remove(oldFromStart);
                        oldFromStart.parent = currentNode;
                        oldFromStart.cost = totalCost;
                        oldFromStart.heuristic = GeoMath.distance(neighbour.point, end.point);
                        queue.add(oldFromStart);
                    }
                }
            }
        }
        // When the queue runs dry without reaching the end vertex, finishNode stays null and null
        // is returned.
        if (finishNode != null) { // we have a path
            // Parent links run from the end back to the start; the stack reverses them so the
            // vertices come out start-first.
            Stack<Vertice> stack = new Stack<>();
            vertices = new ArrayList<>();
            stack.push(finishNode.vertice);
            SearchNode node = finishNode.parent;
            while (node != null) {
                stack.push(node.vertice);
                node = node.parent;
            }
            while (stack.size() > 0) {
                vertices.add(stack.pop());
            }
        }
        // The path ends at the vertex nearest to the destination point; the destination point
        // itself is not appended.
        if (vertices != null) {
            List<ElderexPoint> path = new ArrayList<>();
            if (!from.equals(start.point)) { // connect 'from' to the path when it is not the nearest graph point
                path.add(from);
            }
            for (Vertice v : vertices) {
                path.add(v.point);
            }

            return path;
        }
        return null;
    }

    /**
     * Lookup the zone for point with coordinates {@code from}
     *
     * @param from point for which we want to lookup the zone
     * @return list of zones to which belongs the point
     */
    public List<Zone> zonesContaining(ElderexPoint from) {
        // A null point, or a point inside no zone, gives an empty list.
        List<Zone> list = new ArrayList<>();
        if (from != null) {
            // Containing zones are returned in order of ascending signed distance, because the
            // zones are tested in the sorted order.
            List<ElderexZone> sortedZones = sortZonesByDistance(from);

            for (ElderexZone z : sortedZones) {
                if (z.containsPoint(from)) {
                    list.add(z);
                }
            }
        }
        return list;
    }

    /**
     * Uses the same test as onParseComplete, so a true result means a geo transform was built from
     * these anchors.
     */
    public boolean hasValidAnchors() {
        return anchors.topLeft.coordinates.latitude != 0.0 && anchors.topLeft.coordinates.longitude != 0.0 && anchors.bottomRight.coordinates.latitude != 0 && anchors.bottomRight.coordinates.longitude != 0.0;
    }

    /**
     * Projects point on the closest edge of the non walkable zone in which the point lies
     */
    public ElderexPoint projectOntoZoneEdge(ElderexPoint userPoint) {
        //check if it is necessary to project the point
        for(ElderexZone z : nonWalkableZones){
            // Only the first non-walkable zone that contains the point is used; the break below
            // ends the search after it.
            if (z.containsPoint(userPoint)) {
                //find shortest segment between polygon points and users point
                if (z.containsPoint(userPoint)) {
                    double shortestFromSegment = 0.0;
                    ElderexPoint closestEdgePointA = null;
                    ElderexPoint closestEdgePointB = null;
                    // Edges run from each point to the next, and the last index pairs the first
                    // point with the last point, closing the polygon; n points give n edges.
                    for (int i = 0; i < z.shape.points.size(); i++) {
                        ElderexPoint zoneA;
                        ElderexPoint zoneB;
                        if (i + 1 < z.shape.points.size()) {
                            zoneA = z.shape.points.get(i);
                            zoneB = z.shape.points.get(i + 1);
                        } else {
                            zoneA = z.shape.points.get(0);
                            zoneB = z.shape.points.get(i);
                        }

                        if (i == 0) {
                            shortestFromSegment = ElderexZone.distanceToSegment(userPoint, zoneA, zoneB);
                            closestEdgePointA = zoneA;
                            closestEdgePointB = zoneB;
                        } else {
                            double distance = ElderexZone.distanceToSegment(userPoint, zoneA, zoneB);
                            if (shortestFromSegment > distance) {
                                shortestFromSegment = distance;
                                closestEdgePointA = zoneA;
                                closestEdgePointB = zoneB;
                            }
                        }
                    }

                    Pair<ElderexPoint, ElderexPoint> edge = new Pair<>(closestEdgePointA, closestEdgePointB);

                    double x1 = edge.first.x;
                    double y1 = edge.first.y;
                    double x2 = edge.second.x;
                    double y2 = edge.second.y;
                    double px = userPoint.x;
                    double py = userPoint.y;

                    // Projects the point onto the infinite line through the closest edge, without
                    // clamping to the segment. For the edge (0,0) to (10,0) and the point (3,2): k
                    // = (0*3 - 10*2)/(0+100) = -0.2, so the projection is x = 3 - (-0.2)*0 = 3 and
                    // y = 2 + (-0.2)*10 = 0, giving (3,0).
                    double k = ((y2 - y1) * (px - x1) - (x2 - x1) * (py - y1)) / (Math.pow((y2 - y1), 2) + Math.pow((x2 - x1), 2));
                    Double projectionX = px - k * (y2 - y1);
                    Double projectionY = py + k * (x2 - x1);

                    userPoint = new ElderexPoint(projectionX, projectionY);
                }
                break;
            }
        }
        // A point outside every non-walkable zone is returned as the same object, unchanged.
        return userPoint;
    }

    @Override
    public String toString() {
        try {
            // Writes the map as JSON; if serialization throws an IOException, null is returned
            // instead of a string.
            return LoganSquare.serialize(this);
        } catch (IOException e) {
            return null;
        }
    }
}
