package org.n52.osm2nds.data.arcgis.featureclasses.fields;

import java.util.ArrayList;
import java.util.List;

import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.logging.LogMessageInformer;
import org.n52.osm2nds.parameters.schema.CaseOneway;
import org.n52.osm2nds.parameters.schema.ListElementString;
import org.n52.osm2nds.parameters.schema.OnewayHighwayImplications;
import org.n52.osm2nds.parameters.schema.Parameters;

/**
 * The oneway value comes from the one case in oneway_highway_implications whose elements all fit
 * the way.
 */
public class FieldValueRoadsOneway extends FieldValue
{
    private final OSMWay oSMWay;
    private final String highWayFieldValue;
	private final Parameters parameters;

    public FieldValueRoadsOneway( LogMessageInformer LOG, OSMWay oSMWay, String highWayFieldValue, Parameters parameters)
    {
        super(LOG);
        this.oSMWay = oSMWay;
        // Null is rejected because ignoreCase matches the "highway" key against this value instead
        // of the tag.
        if ( highWayFieldValue == null )
        	throw new RuntimeException("Bug: The highway field value must not be null. Fix class FieldValueRoadsHighwayConstructProposed." );
        else
        	this.highWayFieldValue = highWayFieldValue;
        this.parameters = parameters;
    }
	
	/**
	 * @return	a list of all distinct keys occurring in the list elements of all case elements
	 */
	private static List<String> summarizeAllKeyNames( OnewayHighwayImplications onewayHighwayImplications )
	{
		List<String> listOfKeys = new ArrayList<String> ();
		
		List<CaseOneway> listOfCases = onewayHighwayImplications.getCaseOneway();
		for( CaseOneway caseOneway : listOfCases )
		{
			List<ListElementString> listOfListElements = caseOneway.getListElementString();
			for( ListElementString listElement : listOfListElements )
			{
				String key = listElement.getKey();
				if ( !(listOfKeys.contains(key)) )
					listOfKeys.add(key);
			}
		}
		return listOfKeys;
	}

	public String getValue()
	{
		// "no" is used both when no case decides and as the default. The only difference is the
		// warning.
		String onewayFieldValue = "no";
		String caseOnewayValue = getInterpretAsOneway();
		if ( caseOnewayValue == null )
		{
			LOG.warn( "Way " + oSMWay.getID().toString() + ", XML parameter '" + "oneway_highway_implications" + "': "
					+ "No combination of tag values for the current highway. " 
					+ "Therefore the " + "oneway" + " field is set to '" + onewayFieldValue + "'." );
		}
		else
		{
			onewayFieldValue = caseOnewayValue;
		}
		return onewayFieldValue;
	}

	
	/**
	 * At most one case may fit, and case order does not matter. Overlapping cases throw instead of
	 * first-wins. When none fits, the generated else pattern gives "no" if it fits, or null
	 * otherwise. Example: with cases using keys highway and junction, a way with no junction tag
	 * gets "no". A way with junction=roundabout gets null, and getValue then logs and uses "no".
	 */
	private String getInterpretAsOneway()
	{
		OnewayHighwayImplications onewayHighwayImplications = parameters.getOnewayHighwayImplications();
		List<CaseOneway> listOfCases = onewayHighwayImplications.getCaseOneway();

		List<String> listOfInterpretAsOneway = new ArrayList<String>();
		
		// collect the interpretation of every case whose list elements all fit this way
		for ( CaseOneway caseOneway : listOfCases )
		{
			List<ListElementString> listOfListElements = caseOneway.getListElementString();

			if ( ignoreCase( listOfListElements ) )
			{
				// do not add to listOfInterpretAsOneway
				continue;
			}
			else
			{
				String interpretAsOneway = caseOneway.getInterpretAsOneway();
				listOfInterpretAsOneway.add(interpretAsOneway);
			}
		}
		
		String interpretAsOneway = null;
		
		// at most one case may fit
		int size = listOfInterpretAsOneway.size();
		if ( size > 1 )
			throw new RuntimeException("Bug: Parameter file: The XML parameter 'oneway_highway_implications' must be valid. But there are more than one caseOneway which fit." );
		else if ( size == 1 )
		{
			interpretAsOneway = listOfInterpretAsOneway.get(0);
		}
		else
		{
			// no case fits: check the generated else case
			List<ListElementString> listOfListElements = generateOnewayElseValue(onewayHighwayImplications);
			boolean ignoreCase = ignoreCase( listOfListElements );
			if ( ignoreCase )
				interpretAsOneway = null;
			else
				interpretAsOneway = "no";
		}
		
		return interpretAsOneway;
	}
	
	
	/**
	 * @return		it return a list of generated elements. The values are written by summarizing the keys of all tag sets.
	 * 				the highway element get the value '*'
	 * 				other tag keys get the value ""
	 */
	public static List<ListElementString> generateOnewayElseValue( OnewayHighwayImplications onewayHighwayImplications )
	{
		List<String> listOfKeys = summarizeAllKeyNames(onewayHighwayImplications);
		
		List<ListElementString> listOfListElements = new ArrayList<ListElementString>();
		for ( String key : listOfKeys )
		{
			// const key for this "else" behavior
			if ( key.equalsIgnoreCase("highway") )
			{
				ListElementString listElementString = new ListElementString();
				listElementString.setKey("highway");
				listElementString.setValue("*");
				listOfListElements.add(listElementString);
				continue;
			}
			ListElementString listElementString = new ListElementString();
			listElementString.setKey(key);
			listElementString.setValue("");
			listOfListElements.add(listElementString);
		}
		return listOfListElements;
	}

	/**
	 * @return	true if at least one list element does not fit the tags of this way
	 */
	public boolean ignoreCase( List<ListElementString> listOfListElements )
	{
		for( ListElementString listElement : listOfListElements )
		{
			// Each element is judged on its own, so the flag is reset per element.
			boolean ignoreCase = true;							

			String listElementKey = listElement.getKey();
			String listElementValue = listElement.getValue(); 					// needed in the following if block

			String tagValue = null;
			
			// the highway value is taken from the highway field value instead of the OSM tag
			if ( listElementKey.equalsIgnoreCase("highway") )
			{
				tagValue = highWayFieldValue;
			}
			else
			{
				tagValue = oSMWay.getTagValue(listElementKey);
			}
			
			// "*" fits any non-empty tag value
			if ( listElementValue.equalsIgnoreCase("*") )
			{
				if ( (tagValue != null) && !tagValue.equalsIgnoreCase("") )
					ignoreCase = false;
			}
			// "" fits a missing or empty tag value
			else if ( listElementValue.equalsIgnoreCase("") )
			{
				if ( (tagValue == null) || tagValue.equalsIgnoreCase("") )
					ignoreCase = false;
			}
			else
			{
				// equalsIgnoreCase(null) is false, so a missing tag never fits a concrete value.
				if ( listElementValue.equalsIgnoreCase(tagValue) )
					ignoreCase = false;
			}
			
			if ( ignoreCase )
				return true;
		}
		return false;
	}
}
