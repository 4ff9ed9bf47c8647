package org.n52.osm2nds.data.osm.restructured;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.n52.osm2nds.data.osm.schema.Osm;
import org.n52.osm2nds.data.osm.schema.Relation;

/**
 * Provides easy access to a list of OSMRelation objects
 *
 */
public class OSMRelations implements IOSMObjects {

    /**
     * a list of objects of the class this encapsulating object belongs to
     */
    private List<OSMRelation> listOfOSMRelations;

    /**
     * Returns an object of the class OSMRelations
     *
     * @param osm a set of OSM data
     */
    OSMRelations(final Osm osm) {

        // Builds one wrapper per relation, in document order.
        listOfOSMRelations = new ArrayList<OSMRelation>();

        List<Relation> relations = osm.getRelation();

        for (Relation relation : relations) {
            OSMRelation osmRelation = new OSMRelation(relation);
            listOfOSMRelations.add(osmRelation);
        }
    }

    /**
     * Returns an object of the class OSMRelations
     *
     * @param encapsulatedListOfOSMRelations a list of OSMRelation objects
     */
    public OSMRelations(final List<OSMRelation> encapsulatedListOfOSMRelations) {
        // The given list is kept as it is, so later changes to it show up here.
        this.listOfOSMRelations = encapsulatedListOfOSMRelations;
    }

    /**
     * Returns the list of OSMRelations
     *
     * @return a list of objects of the class OSMRelation
     */
    public List<OSMRelation> getListOfOSMRelations() {
        return listOfOSMRelations;
    }

    /**
     * Provides the list of Relations behind the list of OSMRelations
     *
     * @return the list of JAXB objects (Relations)
     */
    public List<Relation> getListOfRelations() {

        // Returns a new list of the wrapped relations, in the same order.
        List<Relation> listOfRelations = new ArrayList<Relation>();

        for (OSMRelation oSMRelation : listOfOSMRelations) {
            Relation relation = oSMRelation.getRelation();
            listOfRelations.add(relation);
        }

        return listOfRelations;
    }

    /* (non-Javadoc)
     * @see org.n52.osm2nds.data.osm.restructured.IOSMObjects#getIDs()
     */
    @Override
    public List<BigInteger> getIDs() {

        List<BigInteger> relationIDs = new ArrayList<BigInteger>();

        for (OSMRelation oSMRelation : listOfOSMRelations) {
            BigInteger id = oSMRelation.getID();
            relationIDs.add(id);
        }

        return relationIDs;
    }

    /**
     * Returns an object of the class OSMRelation, which contains the
     * object with the requested key
     *
     * @param key an identifier of a relation
     * @return the encapsuling object or null if there is no relation with the
     * requested key
     */
    public OSMRelation getOSMRelationByID(BigInteger key) {

        // This is a linear search and the first match wins. It returns null when no relation
        // matches and throws a NullPointerException when a relation's ID is null.
        for (OSMRelation oSMRelation : listOfOSMRelations) {
            BigInteger oSMRelationID = oSMRelation.getID();
            if (oSMRelationID.equals(key)) {
                return oSMRelation;
            }
        }
        return null;
    }

}
