/*
 * Builds a file geodatabase holding a routable network from restructured OSM data, with the whole
 * job done inside the constructor. It first deletes any geodatabase with the same file name, then
 * creates the workspace, a WGS-style geographic spatial reference sized to the node bounds, and a
 * feature dataset. It then writes empty feature classes for roads, pois and barriers, a network
 * dataset over roads, a turns class and the turn restriction attribute. Finally it fills those
 * classes with ways, turn relations and nodes. Setup failures abort with an IOException, while
 * failures on single records are logged and skipped; many finished steps fire a progress event on
 * the processor.
 */
package org.n52.osm2nds.factories;

import com.esri.arcgis.datasourcesGDB.FileGDBWorkspaceFactory;
import com.esri.arcgis.geodatabase.IFeatureClass;
import com.esri.arcgis.geodatabase.IFeatureDataset;
import com.esri.arcgis.geodatabase.IFeatureWorkspace;
import com.esri.arcgis.geodatabase.IFeatureWorkspaceProxy;
import com.esri.arcgis.geodatabase.IWorkspace;
import com.esri.arcgis.geodatabase.IWorkspaceName;
import com.esri.arcgis.geodatabase.IWorkspaceProxy;
import com.esri.arcgis.geometry.GeographicCoordinateSystem;
import com.esri.arcgis.geometry.ISpatialReference;
import com.esri.arcgis.geometry.ISpatialReferenceFactory;
import com.esri.arcgis.geometry.SpatialReferenceEnvironment;
import com.esri.arcgis.interop.AutomationException;
import com.esri.arcgis.system.IName;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.n52.osm2nds.core.general.NextStepFinishedEvent;
import org.n52.osm2nds.core.general.Processor;
import org.n52.osm2nds.data.MissingPolylineException;
import org.n52.osm2nds.data.arcgis.featureclasses.OSMFeatureClassBarriers;
import org.n52.osm2nds.data.arcgis.featureclasses.OSMFeatureClassPois;
import org.n52.osm2nds.data.arcgis.featureclasses.OSMFeatureClassRoads;
import org.n52.osm2nds.data.arcgis.featureclasses.OSMFeatureClassTurns;
import org.n52.osm2nds.data.arcgis.networkdataset.OSMNetworkDataset;
import org.n52.osm2nds.data.osm.restructured.OSM;
import org.n52.osm2nds.data.osm.restructured.OSMNode;
import org.n52.osm2nds.data.osm.restructured.OSMNodes;
import org.n52.osm2nds.data.osm.restructured.OSMWay;
import org.n52.osm2nds.data.osm.restructured.OSMWays;
import org.n52.osm2nds.data.osm.restructured.TurnOSMWay;
import org.n52.osm2nds.data.osm.schema.Bounds;
import org.n52.osm2nds.logging.LogMessageInformer;
import org.n52.osm2nds.manipulation.StringManipulation;
import org.n52.osm2nds.parameters.schema.OrderElement;
import org.n52.osm2nds.parameters.schema.Parameters;
import org.n52.osm2nds.parameters.schema.TransportModeHierarchy;

/**
 * An instance is only useful after its constructor has returned, because every field is filled
 * there in a fixed order; the getters then expose the results.
 */
public class NetworkGeodatabaseFactory {

	private final LogMessageInformer LOG;
	
	/**
	 * Taken from the OSM object once and shared by the spatial reference, the roads and turns
	 * feature classes and the insertion loops.
	 */
	private OSMNodes oSMNodes;
	private OSMWays oSMWays;
	
	/**
	 * Normalised through StringManipulation.addSlash so that generateWorkspace can concatenate it
	 * directly with geodatabaseFileName.
	 */
	private String directoryPath;
	private String name;
	private String geodatabaseFileName;

	/**
	 * Set one by one in the constructor; later steps read earlier fields, so featureDataset
	 * depends on spatialReference and workspace.
	 */
	private IWorkspace workspace;
	private IFeatureDataset featureDataset;
	private ISpatialReference spatialReference;
	private OSMFeatureClassRoads oSMFeatureClassRoads;
	private OSMFeatureClassPois oSMFeatureClassPois;
	private OSMFeatureClassBarriers oSMFeatureClassBarriers;
	private OSMFeatureClassTurns oSMFeatureClassTurns;
	private OSMNetworkDataset oSMNetworkDataset;
	


	/**
	 * Throws IOException if the workspace, spatial reference or feature dataset cannot be created,
	 * and any existing geodatabase with the same file name in directoryPath is removed first.
	 */
	public NetworkGeodatabaseFactory(final Processor processor, final Parameters parameters, final OSM oSM, final String directoryPath, final String name) throws IOException
	{
		LOG = processor.getLogger();
		
		// set the necessary data sets
		oSMNodes = oSM.getOSMNodes();
		oSMWays = oSM.getOSMWays();

		
		// check the passed strings
		this.directoryPath = StringManipulation.addSlash(directoryPath);
		// The name without extension also names the feature dataset and, with "_ND", the network
		// dataset. Only the file name gets the "gdb" extension.
		this.name = StringManipulation.deleteExtension(name);
		this.geodatabaseFileName = StringManipulation.addExtension(this.name, "gdb");
		
		
		// generate the workspace
		workspace = generateWorkspace();
		processor.fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "Workspace successfully generated."));
		
		
		// get the current transport mode
		final String currentTransportMode = 
				getTransportMode(parameters);
		LOG.info(
				"The network is created for the transport mode '" +
				currentTransportMode +
				"'.");
		
		
		// create the spatial reference
		LOG.info("Creating the spatial reference...");
		// Must run before generateFeatureDataset, which reads this field rather than taking a
		// parameter.
		spatialReference = generateSpatialReference();
		processor.fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "Spatial reference successfully generated."));
		
		
		// create the feature dataset
		featureDataset = generateFeatureDataset();
		processor.fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "Feature dataset successfully generated."));
		

		
		// write the feature class roads
		LOG.info("Writing empty feature class roads...");
		// The roads class also receives the nodes and parameters; its IFeatureClass is kept
		// because the network dataset and the turns class are both built on it.
		oSMFeatureClassRoads = 
				new OSMFeatureClassRoads(
						LOG,
						featureDataset,
						spatialReference,
						oSMNodes,
						parameters);
		// get the feature class (to pass it to the network dataset)
		final IFeatureClass featureClass_roads =
				oSMFeatureClassRoads.getFeatureClass();


		// write the feature class pois
		LOG.info("Writing empty feature class pois...");
		oSMFeatureClassPois = 
				new OSMFeatureClassPois(
						LOG,
						featureDataset,
						spatialReference);
		
		// write the feature class barriers
		LOG.info("Writing empty feature class barriers...");
		oSMFeatureClassBarriers = 
				new OSMFeatureClassBarriers(
						LOG,
						featureDataset,
						spatialReference,
						parameters);
		processor.fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "Empty feature class barriers successfully written."));

		
		// generate the network dataset
		LOG.info("Writing network dataset...");
		// Created only after the roads class exists, since it is built over featureClass_roads; it
		// is named from this.name.
		this.oSMNetworkDataset = 
				new OSMNetworkDataset(
						this.name,
						featureDataset,
						featureClass_roads,
						parameters);
		processor.fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "Network dataset successfully written."));


		// write the feature class turns
		LOG.info("Writing empty turn feature class turns...");
		// Written after the network dataset and given the roads class, the ways and the nodes.
		oSMFeatureClassTurns =
				new OSMFeatureClassTurns(
						LOG,
						this.name,
						featureDataset,
						spatialReference,
						featureClass_roads,
						oSMWays,
						oSMNodes);
		processor.fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "Empty turn feature class turns successfully written."));

		// Called once the turns feature class has been written.
		oSMNetworkDataset.addNetworkDatasetAttribute_TurnRestriction();
		processor.fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "Network dataset attribute 'Turn Restriction' successfully added."));

		
		// generate the turns
		LOG.info("Generating turn restrictions...");
		final TurnOSMFactory turnOSMFactory = new TurnOSMFactory(
				LOG,
				oSM);
		// Computed before any way is inserted and held until addOSMRelationsToFeatureClasses runs.
		List<TurnOSMWay> listOfNoTurns = turnOSMFactory.generateNoTurns();
		processor.fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "Turn restrictions successfully generated."));

		
		// add the OSM ways to the feature classes
		addOSMWaysToFeatureClasses();
		processor.fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "OSM ways successfully added."));

		
		// add the OSM relations to the feature class turns
		addOSMRelationsToFeatureClasses(
				listOfNoTurns);
		processor.fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "OSM relations successfully added."));
		
		
		// add the OSM nodes to the feature classes
		addOSMNodesToFeatureClasses();
		processor.fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "OSM nodes successfully added."));
	}

	
	/**
	 * Returns the value of the last element of the transport mode hierarchy, so for an order list
	 * [a, b, c] the result is c. An empty list throws IndexOutOfBoundsException. The result is
	 * used only for the log message.
	 */
	private String getTransportMode(final Parameters parameters) {
		
		final TransportModeHierarchy transportModeHierarchy =
				parameters
					.getTransportModeHierarchy();
		final List<OrderElement> listOfOrderElements_TransportModeHierarchy = 
				transportModeHierarchy
					.getOrderElement();
		final OrderElement orderElement_TransportMode = 
				listOfOrderElements_TransportModeHierarchy.get(
						listOfOrderElements_TransportModeHierarchy.size() - 1);
		final String currentTransportMode =
				orderElement_TransportMode
					.getValue();
		
		return currentTransportMode;
	}


	private void addOSMRelationsToFeatureClasses(final List<TurnOSMWay> listOfNoTurns) {

		LOG.info("Writing OSM relations (turn restrictions) to feature classes...");

		// Each turn is tried on its own, and both exception types produce the same log line, so
		// the loop always reaches every turn.
		for (TurnOSMWay turnOSMWay : listOfNoTurns) {
			try {
				oSMFeatureClassTurns.insertDataset(
						turnOSMWay);
				
			} catch (IOException e) {
				LOG.error(
						"The turn restriction '" +
						turnOSMWay.getRestrictionValue() +
						"' " +
						"of the OSM relation '" +
						turnOSMWay.getID().toString() +
						"' " +
						"could not be added to the feature class '" +
						"turns" +
						"': " +
						e.getMessage());
				
			} catch (MissingPolylineException e) {
				LOG.error(
						"The turn restriction '" +
						turnOSMWay.getRestrictionValue() +
						"' " +
						"of the OSM relation '" +
						turnOSMWay.getID().toString() +
						"' " +
						"could not be added to the feature class '" +
						"turns" +
						"': " +
						e.getMessage());
				
			}
		}
		// The flush runs once, even if every insert failed; a flush error is logged without its
		// message and is not rethrown.
		try {
			oSMFeatureClassTurns.finish();
		} catch (IOException e) {
			LOG.error("The feature cursor of the turns could not be flushed.");
		}
	}

	
	/**
	 * Each way is inserted on its own, and a way failing with an IOException is logged and
	 * skipped. Any other exception is logged with its type, and the loop goes on. The roads
	 * cursor is flushed once after all ways.
	 */
	private void addOSMWaysToFeatureClasses() {

		LOG.info("Writing OSM ways to feature classes...");
		final List<OSMWay> listOfOSMWays =
				oSMWays
					.getListOfOSMWays();
		for (OSMWay oSMWay : listOfOSMWays) {
			
			try {
				oSMFeatureClassRoads.insertDataset(
					oSMWay);
				
			} catch (IOException e) {
				LOG.error(
						"The OSM way '" +
						oSMWay.getID().toString() +
						"' could not be added to the feature class '" +
						"roads" +
						"': " +
						e.getMessage());
			} catch(Exception e) {
				// Catches any other exception, runtime ones included, so a single bad way cannot
				// stop the import; the exception's string form goes into the log.
				LOG.error("The OSM way '" + oSMWay.getID() + "' could not be added to the feature class 'roads': " + e);
			}
		}
		try {
			oSMFeatureClassRoads.finish();
		} catch (IOException e) {
			LOG.error("The feature cursor of the roads could not be flushed.");
		}
	}

	
	private void addOSMNodesToFeatureClasses() {

		LOG.info("Writing OSM nodes to feature classes...");
		final List<OSMNode> listOfOSMNodes =
				oSMNodes
					.getListOfOSMNodes();
		// Each node is offered to pois and to barriers in separate try blocks, so a failure in
		// pois does not keep the node out of barriers.
		for (OSMNode oSMNode : listOfOSMNodes) {

			try {
				oSMFeatureClassPois.insertDataset(
					oSMNode);
				
			} catch (IOException e) {
				LOG.error(
						"The OSM node '" +
						oSMNode.getID().toString() +
						"' could not be added to the feature class '" +
						"pois" +
						"': " +
						e.getMessage());
			}
			
			try {
				oSMFeatureClassBarriers.insertDataset(
						oSMNode);
					
				} catch (IOException e) {
					LOG.error(
							"The OSM node '" +
							oSMNode.getID().toString() +
							"' could not be added to the feature class '" +
							"barriers" +
							"': " +
							e.getMessage());
				}

		}
		// The two flushes are guarded separately, so a failed pois flush still lets barriers be
		// flushed.
		try {
			oSMFeatureClassPois.finish();
		} catch (IOException e) {
			LOG.error("The feature cursor of the pois could not be flushed.");
		}

		try {
			oSMFeatureClassBarriers.finish();
		} catch (IOException e) {
			LOG.error("The feature cursor of the barriers could not be flushed.");
		}

	}

	
	/**
	 * Method for generating the Workspace.
	 * 
	 *
	 * @return				The Workspace.
	 * @throws IOException
	 */
	private IWorkspace generateWorkspace() throws IOException {

		// Any IOException in this block, including the deletion failure thrown below, is rewrapped
		// with a prefixed message.
		try{	
			// Generate the file GDB Workspace Factory
			FileGDBWorkspaceFactory factory = new FileGDBWorkspaceFactory();
			
			// reset the File geodatabase if already present
			File newGDBFile =
					new File(directoryPath + geodatabaseFileName);
			
			// Deletion is attempted only when the path exists; if any part cannot be removed, the
			// method aborts instead of creating over it.
			if (newGDBFile.exists() && !deleteDir(newGDBFile)) {
				throw new IOException(
						newGDBFile.getAbsolutePath() +
						" could not be deleted. " +
						"Maybe the geodatabase is currently used be an application.");
			}
			
			// Create the working Workspace
			IWorkspaceName workspaceName = factory.create(
					directoryPath,
					geodatabaseFileName,
					null,
					0);
			
			// Open the workspace and return the workspace
			return new IWorkspaceProxy(((IName) workspaceName).open());
		}catch(IOException e){
			throw new IOException(
					"The workspace could not be generated: " +
					e.getMessage(),
					e);
		}
	}
	
	
	/**
	 * Method for generating the FeatureDataset.
	 * 
	 * @return						The FeatureDataset.
	 * @throws IOException
	 */
	private IFeatureDataset generateFeatureDataset() throws IOException{
		// Create the FeatureWorkspace from the workspace
		IFeatureWorkspace featureWorkspace = null;
		IFeatureDataset featureDataset = null;
		// The workspace is wrapped as a feature workspace; a failure here is rethrown with its own
		// message.
		try {
			featureWorkspace =
					new IFeatureWorkspaceProxy(workspace);
		} catch (IOException e){
			throw new IOException(
					"The feature workspace could not be generated.",
					e);
		}

		// Create and return the FeatureDataset
		try {
			// The dataset is named with the extension-free name and uses the spatialReference
			// field, which the constructor sets beforehand.
			featureDataset =
					featureWorkspace.createFeatureDataset(
							name,
							spatialReference);
		} catch (AutomationException e) {
			throw new IOException(
					"The feature dataset could not be generated.",
					e);
		}
		
		return featureDataset;
	}
	
	
	/**
	 * Method for generating the ISpatialReference.
	 * 
	 * @return							The ISpatialReference.
	 * @throws IOException
	 */
	private ISpatialReference generateSpatialReference() throws IOException {

		// EPSG code passed to createGeographicCoordinateSystem below.
		final int SRID = 4326;

		final Bounds bounds = oSMNodes.getRealBounds();
		// Pads the real node bounds on every side so points on the edge still fall inside the
		// domain. For example, longitudes 7.5 to 7.7 give an X domain of 7.4 to 7.8.
		final double ADD = 0.1;
		// Geographic coordinate system domain
		final double disp_x_min	= bounds.getMinlon() - ADD,
				disp_x_max		= bounds.getMaxlon() + ADD,
				disp_y_min		= bounds.getMinlat() - ADD,
				disp_y_max		= bounds.getMaxlat() + ADD;
		// Z and M values domain , default values
		final double disp_z_min	= -100000,
				disp_z_max		= 9.00719825474099E11,
				disp_m_min		= -100000,
				disp_m_max		= 9.00719825474099E11;
		
		try{
			// Create a new ISpatialReferenceFactory
			ISpatialReferenceFactory spatialReferenceFactory =
					new SpatialReferenceEnvironment();

			// Create the GeographicCoordinateSystem for the given EPSG code
			GeographicCoordinateSystem geographicCoordinateSystem =
					(GeographicCoordinateSystem) spatialReferenceFactory.createGeographicCoordinateSystem(SRID);// 4326
			
			// Set default X,Y,Z,M tolerances and resolutions
			geographicCoordinateSystem.setDefaultXYTolerance();
			geographicCoordinateSystem.setDefaultZTolerance();
			geographicCoordinateSystem.setDefaultMTolerance();
			geographicCoordinateSystem.setDefaultXYResolution();
			geographicCoordinateSystem.setDefaultZResolution();
			geographicCoordinateSystem.setDefaultMResolution();
			
			// Set the domain extents
			geographicCoordinateSystem.setDomain(
					disp_x_min, 
					disp_x_max, 
					disp_y_min, 
					disp_y_max);
			geographicCoordinateSystem.setZDomain(
					disp_z_min,
					disp_z_max);
			geographicCoordinateSystem.setMDomain(
					disp_m_min,
					disp_m_max);
			
			// Return the GeographicCoordinateSystem
			return geographicCoordinateSystem;
			
		}catch(IOException e){
			throw new IOException(
					"The spatial reference could not be generated.",
					e);
		}
	}
	
	
	/**
	 * Method helping for deleting directories.
	 * 
	 * @param directory		The path of the directory to be deleted.
	 * @return				TRUE, if deletion has been successful, FALSE otherwise.
	 */
	private boolean deleteDir(final File directory) {
		
		// Works depth-first. A directory's children are deleted before the directory itself, and
		// the method returns false at the first child that fails, which can leave the tree partly
		// deleted.
		if (directory.isDirectory()) {

			final String[] children = directory.list();

			for (int i=0; i<children.length; i++) {
				final boolean success =
						deleteDir(
								new File(
										directory,
										children[i]));
				if (!success) {
					return false;
				}
			}
		}
		// Deletes a plain file directly; for a directory, this runs only after all children were
		// removed.
		return directory.delete();
	}
	
	
	/**
	 * Valid once the constructor has completed; the workspace stays open for further use by the
	 * caller.
	 */
	public IWorkspace getWorkspace(){
		return workspace;
	}


	/**
	 * Returns the network dataset built over the roads class, with the turn restriction attribute
	 * already added.
	 */
	public OSMNetworkDataset getOSMNetworkDataset() {
		return oSMNetworkDataset;
	}

}
