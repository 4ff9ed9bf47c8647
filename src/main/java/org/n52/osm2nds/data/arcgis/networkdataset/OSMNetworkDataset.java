/*
 * Builds and persists an ArcGIS network dataset inside a given feature dataset, using a roads
 * feature class as its edges. The constructor stores its inputs and calls createNetwork, which
 * fills in a DENetworkDataset description: extent, spatial reference, a roads edge source, a
 * barriers junction source, the evaluated attributes and the directions settings. It then creates
 * the real dataset through the feature dataset's extension container and builds it. The
 * description, the created dataset, its build interface and the feature dataset's geo view are
 * kept in fields, and the turn-restriction method and buildNetwork both work on them. Because the
 * constructor throws if creation fails, any existing instance already has every one of those
 * fields set.
 */
package org.n52.osm2nds.data.arcgis.networkdataset;

import com.esri.arcgis.geodatabase.DENetworkDataset;
import com.esri.arcgis.geodatabase.EdgeFeatureSource;
import com.esri.arcgis.geodatabase.IDEDataset;
import com.esri.arcgis.geodatabase.IDEGeoDataset;
import com.esri.arcgis.geodatabase.IDENetworkDataset;
import com.esri.arcgis.geodatabase.IDataElement;
import com.esri.arcgis.geodatabase.IDataset;
import com.esri.arcgis.geodatabase.IDatasetContainer2;
import com.esri.arcgis.geodatabase.IDatasetContainer2Proxy;
import com.esri.arcgis.geodatabase.IEdgeFeatureSource;
import com.esri.arcgis.geodatabase.IEvaluatedNetworkAttribute;
import com.esri.arcgis.geodatabase.IFeatureClass;
import com.esri.arcgis.geodatabase.IFeatureDataset;
import com.esri.arcgis.geodatabase.IFeatureDatasetExtension;
import com.esri.arcgis.geodatabase.IFeatureDatasetExtensionContainer;
import com.esri.arcgis.geodatabase.IFeatureDatasetExtensionContainerProxy;
import com.esri.arcgis.geodatabase.IGeoDataset;
import com.esri.arcgis.geodatabase.IGeoDatasetProxy;
import com.esri.arcgis.geodatabase.IJunctionFeatureSource;
import com.esri.arcgis.geodatabase.INetworkBuild;
import com.esri.arcgis.geodatabase.INetworkBuildProxy;
import com.esri.arcgis.geodatabase.INetworkDataset;
import com.esri.arcgis.geodatabase.INetworkDatasetProxy;
import com.esri.arcgis.geodatabase.INetworkDirections;
import com.esri.arcgis.geodatabase.INetworkSource;
import com.esri.arcgis.geodatabase.INetworkSourceDirections;
import com.esri.arcgis.geodatabase.IStreetNameFields;
import com.esri.arcgis.geodatabase.JunctionFeatureSource;
import com.esri.arcgis.geodatabase.NetworkDirections;
import com.esri.arcgis.geodatabase.NetworkSourceDirections;
import com.esri.arcgis.geodatabase.StreetNameFields;
import com.esri.arcgis.geodatabase.TurnFeatureSource;
import com.esri.arcgis.system.Array;
import com.esri.arcgis.system.IArray;

import java.io.IOException;

import org.n52.osm2nds.parameters.schema.Parameters;

public class OSMNetworkDataset{

	/**
	 * Holds the given name plus the "_ND" suffix, so a name of "roads" becomes "roads_ND"; this is
	 * the name the created dataset receives.
	 */
	private String networkDatasetName;
	private IFeatureDataset featureDataset;

	private Parameters parameters;

	/**
	 * Both the edge source and the junction source are put in this same group, which ties the
	 * barriers to the roads they lie on.
	 */
	private final int CONNECTIVITY_GROUP = 1;
	
	/**
	 * ArcGIS Network Dataset object.
	 */
	private IDENetworkDataset deNetworkDataset;
	/**
	 * The created dataset, as returned by the container; it is filled in by createNetwork during
	 * construction.
	 */
	private INetworkDataset networkDataset;
	/**
	 * The feature dataset viewed as a geo dataset; every build uses its extent, and createNetwork
	 * takes the spatial reference from it.
	 */
	private IGeoDataset geoDataset;
	/**
	 * The build interface of the created dataset; both buildNetwork and the turn-restriction
	 * method depend on it being set.
	 */
	private INetworkBuild netBuild;
	
	/**
	 * The roads feature class is used only while the dataset is being created and is not kept
	 * afterwards; any failure surfaces here as an IOException.
	 */
	public OSMNetworkDataset(String name, IFeatureDataset fDS, IFeatureClass fCRoads, Parameters parameters) throws IOException{
		this.networkDatasetName = name + "_ND";
		this.featureDataset = fDS;
		this.parameters = parameters;

		createNetwork(fCRoads);

	}
	/**
	 * Create the network dataset from the roads feature class and build it
	 * @param fCRoads
	 */
	private void createNetwork(IFeatureClass fCRoads) throws IOException{
		// Any exception is rethrown with its cause, so no caller goes on without the dataset.
		try{

			//->create Network DataSet
			deNetworkDataset = new DENetworkDataset();
			// Marked buildable so that the later calls to buildNetwork can run against the created
			// dataset.
			deNetworkDataset.setBuildable(true);
			deNetworkDataset.setNetworkType(1);

			//get extent
			this.geoDataset = new IGeoDatasetProxy(featureDataset);

			IDEGeoDataset deGeoDataset = (IDEGeoDataset) deNetworkDataset;
			IGeoDataset geoDatasetFeatureClass = new IGeoDatasetProxy(fCRoads);
			// The extent comes from the roads feature class, while the spatial reference on the
			// next line comes from the containing feature dataset.
			deGeoDataset.setExtentByRef(geoDatasetFeatureClass.getExtent());
			deGeoDataset.setSpatialReferenceByRef(geoDataset.getSpatialReference());
			IDataElement dataElement = (IDataElement) deNetworkDataset;
			dataElement.setName(networkDatasetName);

			//create sources
			INetworkSource sourceEdgeRoads = createSourceEdgeRoads();
			// Only these two sources exist at creation; a turn source can be appended later by
			// addNetworkDatasetAttribute_TurnRestriction.
			INetworkSource sourceJunctionBarriers = createSourceJunctionBarriers();
			// Directions read street names from the roads field "name" at priority 1, and this
			// setting is attached only to the roads source, not to the barriers.
			INetworkSourceDirections networkSourceDirections = new NetworkSourceDirections();
			IArray streetNameFieldsArray = new Array(); 
			IStreetNameFields streetNameFields = new StreetNameFields();
			streetNameFields.setPriority(1);
			streetNameFields.setStreetNameFieldName("name");
			streetNameFieldsArray.add(streetNameFields);
			networkSourceDirections.setStreetNameFieldsByRef(streetNameFieldsArray);
			sourceEdgeRoads.setNetworkSourceDirectionsByRef(networkSourceDirections);

			// Turn support is switched on now so that the turn source added later by
			// addNetworkDatasetAttribute_TurnRestriction fits the schema.
			deNetworkDataset.setSupportsTurns(true);
			// The order of the sources is roads first, then barriers; the turn method appends to
			// this same array later, placing turns third.
			IArray sourceArray = new Array();
			sourceArray.add(sourceEdgeRoads);
			sourceArray.add(sourceJunctionBarriers);
			deNetworkDataset.setSourcesByRef(sourceArray);
			
			//add the network dataset attributes
			IArray attributeArray = new Array();
			// Each attribute helper receives the source or sources its evaluators attach to, and
			// some also receive the parameters. Each createAttribute result is added to one array
			// that is handed to the description in a single call once all of them are built.
			NetworkDatasetAttributeLength networkDatasetAttributeLength = new NetworkDatasetAttributeLength(sourceEdgeRoads, fCRoads);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeLength = networkDatasetAttributeLength.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeLength);
			NetworkDatasetAttributeAccess networkDatasetAttributeAccess = new NetworkDatasetAttributeAccess(sourceEdgeRoads, parameters);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeAccess = networkDatasetAttributeAccess.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeAccess);
			NetworkDatasetAttributeBarrier networkDatasetAttributeBarrier = new NetworkDatasetAttributeBarrier(sourceJunctionBarriers, parameters);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeBarrier = networkDatasetAttributeBarrier.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeBarrier);
			NetworkDatasetAttributeClosed networkDatasetAttributeClosed = new NetworkDatasetAttributeClosed(sourceEdgeRoads);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeClosed = networkDatasetAttributeClosed.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeClosed);
			NetworkDatasetAttributeOneway networkDatasetAttributeOneway = new NetworkDatasetAttributeOneway(sourceEdgeRoads);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeOneway = networkDatasetAttributeOneway.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeOneway);
			NetworkDatasetAttributeSlowDown networkDatasetAttributeSlowDown = new NetworkDatasetAttributeSlowDown(sourceJunctionBarriers);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeSlowDown = networkDatasetAttributeSlowDown.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeSlowDown);
			NetworkDatasetAttributeDriveTimeFactor networkDatasetAttributeDriveTimeFactor = new NetworkDatasetAttributeDriveTimeFactor(sourceEdgeRoads, parameters);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeDriveTimeFactor = networkDatasetAttributeDriveTimeFactor.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeDriveTimeFactor);
			NetworkDatasetAttributeMaxHeight networkDatasetAttributeMaxHeight = new NetworkDatasetAttributeMaxHeight(sourceEdgeRoads);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeMaxHeight = networkDatasetAttributeMaxHeight.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeMaxHeight);
			NetworkDatasetAttributeHeightRestriction networkDatasetAttributeHeightRestriction = new NetworkDatasetAttributeHeightRestriction(sourceEdgeRoads);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeHeightRestriction = networkDatasetAttributeHeightRestriction.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeHeightRestriction);
			NetworkDatasetAttributeMaxWidth networkDatasetAttributeMaxWidth = new NetworkDatasetAttributeMaxWidth(sourceEdgeRoads);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeMaxWidth = networkDatasetAttributeMaxWidth.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeMaxWidth);
			NetworkDatasetAttributeWidthRestriction networkDatasetAttributeWidthRestriction = new NetworkDatasetAttributeWidthRestriction(sourceEdgeRoads);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeWidthRestriction = networkDatasetAttributeWidthRestriction.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeWidthRestriction);
			NetworkDatasetAttributeMaxWeight networkDatasetAttributeMaxWeight = new NetworkDatasetAttributeMaxWeight(sourceEdgeRoads);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeMaxWeight = networkDatasetAttributeMaxWeight.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeMaxWeight);
			NetworkDatasetAttributeWeightRestriction networkDatasetAttributeWeightRestriction = new NetworkDatasetAttributeWeightRestriction(sourceEdgeRoads);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeWeightRestriction = networkDatasetAttributeWeightRestriction.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeWeightRestriction);
			NetworkDatasetAttributeTracktypeRestriction networkDatasetAttributeTracktypeRestriction = new NetworkDatasetAttributeTracktypeRestriction(sourceEdgeRoads, parameters);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeTracktypeRestriction = networkDatasetAttributeTracktypeRestriction.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeTracktypeRestriction);
			NetworkDatasetAttributeSurfaceRestriction networkDatasetAttributeSurfaceRestriction = new NetworkDatasetAttributeSurfaceRestriction(sourceEdgeRoads, parameters);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeSurfaceRestriction = networkDatasetAttributeSurfaceRestriction.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeSurfaceRestriction);
			NetworkDatasetAttributeSmoothnessRestriction networkDatasetAttributeSmoothnessRestriction = 
				new NetworkDatasetAttributeSmoothnessRestriction(sourceEdgeRoads, parameters);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeSmoothnessRestriction = networkDatasetAttributeSmoothnessRestriction.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeSmoothnessRestriction);
			NetworkDatasetAttributeMaxSpeed networkDatasetAttributeMaxSpeed = new NetworkDatasetAttributeMaxSpeed(sourceEdgeRoads);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeMaxSpeed = networkDatasetAttributeMaxSpeed.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeMaxSpeed);
			NetworkDatasetAttributeAvSpeed networkDatasetAttributeAvSpeed = new NetworkDatasetAttributeAvSpeed(sourceEdgeRoads);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeAvSpeed = networkDatasetAttributeAvSpeed.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeAvSpeed);
			NetworkDatasetAttributeSpeed networkDatasetAttributeSpeed = new NetworkDatasetAttributeSpeed(sourceEdgeRoads);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeSpeed = networkDatasetAttributeSpeed.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeSpeed);
			// Drive time is the only attribute here that is given both the roads source and the
			// barriers source, alongside the parameters.
			NetworkDatasetAttributeDriveTime networkDatasetAttributeDriveTime = new NetworkDatasetAttributeDriveTime(sourceEdgeRoads, sourceJunctionBarriers, parameters);
			IEvaluatedNetworkAttribute evaluatedNetworkAttributeDriveTime = networkDatasetAttributeDriveTime.createAttribute();
			attributeArray.add(evaluatedNetworkAttributeDriveTime);
			
			// Attributes must be set on the description before createDataset, because the
			// description is what the container turns into the stored dataset.
			deNetworkDataset.setAttributesByRef(attributeArray);

			//create directions object
			INetworkDirections netDirections = new NetworkDirections();
			// Directions refer to the length and time attributes only by the name strings on the
			// following lines, so those strings must match names of attributes in attributeArray.
			netDirections.setDefaultOutputLengthUnits(10);
			netDirections.setLengthAttributeName("Length");
			netDirections.setTimeAttributeName("DriveTime");
			deNetworkDataset.setDirectionsByRef(netDirections);

			// Open the datasetcontainer to create the NetworkDataset.
			IFeatureDatasetExtensionContainer featureDatasetExtensionContainer = new IFeatureDatasetExtensionContainerProxy(geoDataset);
			IFeatureDatasetExtension featureDatasetExtension = featureDatasetExtensionContainer.findExtension(19);  //network dataset
			IDatasetContainer2 dsc2 = new IDatasetContainer2Proxy(featureDatasetExtension);
			IDEDataset deDataset = (IDEDataset) deNetworkDataset;
			// createDataset persists the description. The returned dataset is wrapped first as a
			// network dataset and then as a build interface, and netBuild must exist before
			// buildNetwork is called.
			IDataset createdDataset = dsc2.createDataset(deDataset);
			networkDataset = new INetworkDatasetProxy(createdDataset);
			this.netBuild = new INetworkBuildProxy(networkDataset);

			// The build covers the whole feature dataset extent held in geoDataset, which can be
			// larger than the roads extent set on the description.
			buildNetwork();

		}catch(Exception e){
			// The message carries the original exception's text, and the original is also kept as
			// the cause for callers that inspect the chain.
			throw new IOException("The network dataset could not be created: " + e, e);
		}
	}

	/**
	 * Must run after construction, since it relies on deNetworkDataset and netBuild. It reads the
	 * current sources from the description, appends a source named "turns", pushes the changed
	 * schema to the stored dataset, adds the turn restriction attribute and rebuilds.
	 */
	public void addNetworkDatasetAttribute_TurnRestriction() throws IOException{
		//adding Sources 
		IArray sourceArray = deNetworkDataset.getSources();
		INetworkSource turnNetSource = new TurnFeatureSource();
		turnNetSource.setName("turns");
		turnNetSource.setElementType(3);
		sourceArray.add(turnNetSource);
		this.deNetworkDataset.setSourcesByRef(sourceArray);
		// The schema update has to come before addAttribute, because the new attribute is created
		// for the turn source, which the stored dataset only knows about after this call.
		netBuild.updateSchema(this.deNetworkDataset);

		//add the network dataset attributes
		NetworkDatasetAttributeTurnRestriction networkDatasetAttributeTurnRestriction = new NetworkDatasetAttributeTurnRestriction(turnNetSource);
		IEvaluatedNetworkAttribute evaluatedNetworkAttributeTurnRestriction = networkDatasetAttributeTurnRestriction.createAttribute();
		// The attribute goes straight onto the stored dataset through the build interface rather
		// than into the description's attribute array.
		netBuild.addAttribute(evaluatedNetworkAttributeTurnRestriction);
		
		// A rebuild is needed so that the new source and attribute are reflected in the built
		// network.
		buildNetwork();
	}
	
	/**
	 * Rebuilds over the feature dataset's current extent, so features added after creation inside
	 * that extent are picked up.
	 */
	public void buildNetwork() throws IOException{
		netBuild.buildNetwork(this.geoDataset.getExtent());
	}

	/**
	 * Describes the roads edge source: no subtypes, connectivity group CONNECTIVITY_GROUP, and
	 * connectivity policy 0; the feature class itself is not bound here.
	 */
	private INetworkSource createSourceEdgeRoads() throws IOException  {

		INetworkSource sourceEdgeRoads = new EdgeFeatureSource();
		sourceEdgeRoads.setName("roads");
		sourceEdgeRoads.setElementType(2);

		IEdgeFeatureSource edgeFS = (IEdgeFeatureSource)sourceEdgeRoads;
		edgeFS.setUsesSubtypes(false);
		edgeFS.setClassConnectivityGroup(CONNECTIVITY_GROUP);
		edgeFS.setClassConnectivityPolicy(0);
		return sourceEdgeRoads;

	}

	/**
	 * Describes the barriers junction source. Junctions can belong to several groups, so the group
	 * is added rather than set, using the same CONNECTIVITY_GROUP as the roads, with connectivity
	 * policy 1.
	 */
	private INetworkSource createSourceJunctionBarriers() throws IOException {
		INetworkSource sourceJunctionBarriers = new JunctionFeatureSource();
		sourceJunctionBarriers.setName("barriers");
		sourceJunctionBarriers.setElementType(1);
		IJunctionFeatureSource junctionFeatureSource = (IJunctionFeatureSource)sourceJunctionBarriers;
		junctionFeatureSource.setUsesSubtypes(false);
		junctionFeatureSource.addClassConnectivityGroup(CONNECTIVITY_GROUP);
		junctionFeatureSource.setClassConnectivityPolicy(1);

		return sourceJunctionBarriers;

	}

	public INetworkDataset getNetworkDataset(){
		return this.networkDataset;
	}
	
	/**
	 * Returns the description object itself; addNetworkDatasetAttribute_TurnRestriction changes
	 * its sources in place, so callers see the turn source after that method runs.
	 */
	public IDENetworkDataset getDENetworkDataset(){
		return this.deNetworkDataset;
	}
	
	/**
	 * Returns the name with the "_ND" suffix already applied, not the name passed to the
	 * constructor.
	 */
	public String getNetworkDatasetName(){
		return this.networkDatasetName;
	}
	
}
