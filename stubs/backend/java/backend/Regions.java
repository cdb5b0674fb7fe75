package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (stands for the app's server API): the region tree that /rest/region serves at
 * sign-up: countries (those RegionSorter lists), their states, and the states' cities, as the app's
 * Region reads them (Name, Code, Iso2, HasSubRegions, Abbreviation). Brasil has the code and
 * abbreviation that the app's sign-up gives it (31, "BRA").
 */
public final class Regions {

    private static final class Node {
        final String name;
        final int code;
        final String iso2;
        final String abbreviation;
        final List<Node> children = new ArrayList<>();

        Node(String name, int code, String iso2, String abbreviation) {
            this.name = name;
            this.code = code;
            this.iso2 = iso2;
            this.abbreviation = abbreviation;
        }

        Node add(Node child) {
            children.add(child);
            return child;
        }

        Map<String, Object> toJson() {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("Name", name);
            json.put("Code", code);
            json.put("Iso2", iso2);
            json.put("HasSubRegions", !children.isEmpty());
            json.put("Abbreviation", abbreviation);
            return json;
        }
    }

    private final Node root = new Node("World", 0, null, null);

    Regions() {
        Node ar = root.add(new Node("Argentina", 54, "AR", "AR"));
        Node baires = ar.add(new Node("Buenos Aires", 5401, null, "BA"));
        baires.add(new Node("La Plata", 540101, null, null));
        baires.add(new Node("Mar del Plata", 540102, null, null));
        Node cordoba = ar.add(new Node("Córdoba", 5402, null, "CB"));
        cordoba.add(new Node("Córdoba", 540201, null, null));
        Node br = root.add(new Node("Brasil", 31, "BR", "BRA"));
        Node sp = br.add(new Node("São Paulo", 5501, null, "SP"));
        sp.add(new Node("São Paulo", 550101, null, null));
        sp.add(new Node("Campinas", 550102, null, null));
        Node rj = br.add(new Node("Rio de Janeiro", 5502, null, "RJ"));
        rj.add(new Node("Rio de Janeiro", 550201, null, null));
        root.add(new Node("Costa Rica", 506, "CR", "CR"));
        root.add(new Node("Chile", 56, "CL", "CL"));
        root.add(new Node("Colombia", 57, "CO", "CO"));
        root.add(new Node("Ecuador", 593, "EC", "EC"));
        root.add(new Node("Guatemala", 502, "GT", "GT"));
        Node mx = root.add(new Node("México", 52, "MX", "MX"));
        Node cdmx = mx.add(new Node("Ciudad de México", 5201, null, "CDMX"));
        cdmx.add(new Node("Ciudad de México", 520101, null, null));
        Node jalisco = mx.add(new Node("Jalisco", 5202, null, "JAL"));
        jalisco.add(new Node("Guadalajara", 520201, null, null));
        root.add(new Node("Perú", 51, "PE", "PE"));
        Node us = root.add(new Node("United States", 1, "US", "US"));
        Node tx = us.add(new Node("Texas", 101, null, "TX"));
        tx.add(new Node("Dallas", 10101, null, null));
        tx.add(new Node("Austin", 10102, null, null));
        Node ca = us.add(new Node("California", 102, null, "CA"));
        ca.add(new Node("Los Angeles", 10201, null, null));
        root.add(new Node("Venezuela", 58, "VE", "VE"));
    }

    public List<Map<String, Object>> countries() {
        return toJson(root);
    }

    /** The states of a country; null when there is no such country. */
    public List<Map<String, Object>> states(int countryCode) {
        Node country = find(root, countryCode);
        return country == null ? null : toJson(country);
    }

    /** The cities of a state of a country; null when there is no such state. */
    public List<Map<String, Object>> cities(int countryCode, int stateCode) {
        Node country = find(root, countryCode);
        Node state = country == null ? null : find(country, stateCode);
        return state == null ? null : toJson(state);
    }

    /** True when the codes name a place: a country, and a state and city of it where given (0 = not given). */
    public boolean isPlace(int countryCode, int stateCode, int cityCode) {
        Node country = find(root, countryCode);
        if (country == null) {
            return false;
        }
        if (stateCode == 0) {
            return cityCode == 0;
        }
        Node state = find(country, stateCode);
        return state != null && (cityCode == 0 || find(state, cityCode) != null);
    }

    /**
     * The names of a place, as the profile shows it: the city (or else the state, or else the
     * country), and the state's abbreviation ("" without a state); null for codes that name no place.
     */
    public String[] place(int countryCode, int stateCode, int cityCode) {
        Node country = find(root, countryCode);
        Node state = country == null ? null : find(country, stateCode);
        Node city = state == null ? null : find(state, cityCode);
        if (country == null) {
            return null;
        }
        String name = city != null ? city.name : state != null ? state.name : country.name;
        return new String[]{name, state != null ? state.abbreviation : ""};
    }

    private static Node find(Node parent, int code) {
        for (Node child : parent.children) {
            if (child.code == code) {
                return child;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> toJson(Node parent) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Node child : parent.children) {
            list.add(child.toJson());
        }
        return list;
    }
}
