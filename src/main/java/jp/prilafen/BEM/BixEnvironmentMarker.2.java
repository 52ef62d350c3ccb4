package jp.prilafen.BEM;

import info.bix.prilafen.bixpp.binding.BIXpp;
import info.bix.prilafen.bixpp.io.BIXppIO;
import info.bix.prilafen.bixpp.xml.XMLException;
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.Hour;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Main window: loads a BIXpp file, plots each recorded item as an hourly time series, and builds
 * marker-condition controls on the first successful load.
 */
public class BixEnvironmentMarker extends JFrame {
	BIXpp bixpp;

	/**
	 * Number of definition items in the loaded file. Every per-item loop runs to this value, so it
	 * must not exceed 100, the size of select, cb and tseries.
	 */
	int ch=0;
	int[] select=new int[100];
	File fil;
	/**
	 * Counts approved file choices. The condition controls are built only when it equals 1, so
	 * later loads reuse the same widgets.
	 */
	int erstop=0;

	JMenuItem[] mit1 = new JMenuItem[1];
	JPanel jp = new JPanel();
	Checkbox[] cb=new Checkbox[100];
	JFreeChart chart;
	TimeSeriesCollection dataset;
	TimeSeries[] tseries=new TimeSeries[100];
	XYPlot xyplot;
	XYLineAndShapeRenderer renderer;

	JPanel jpset=new JPanel();
	JButton jbm=new JButton("マーカー");
	JButton jbr=new JButton("リセット");
	JButton jbj=new JButton("条件固定");
	CheckboxGroup cbg=new CheckboxGroup();
	Checkbox[] cbr=new Checkbox[11];
	Checkbox[] cbset1=new Checkbox[5];
	Checkbox[] cbset2=new Checkbox[5];
	Checkbox[] cbset3=new Checkbox[5];
	TextField[] tField=new TextField[10];
	Label l1=new Label();
	Label l2=new Label();
	Label l3=new Label();
	Label l4=new Label();
	Label l5=new Label();
	Label l6=new Label();
	Label l7=new Label();
	JPanel jroot1=new JPanel();
	JPanel jroot2=new JPanel();
	JPanel jroot3=new JPanel();
	JPanel jp2=new JPanel();
	JPanel jp7=new JPanel();

	TextArea textlog=new TextArea();

	Choice choi1=new Choice();
	Choice choi2=new Choice();
	Choice choi3=new Choice();

	/**
	 * Radio labels made of seven ideographic spaces, so the buttons get a visible width before a
	 * name is set.
	 */
	String userset1="\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String userset2="\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String userset3="\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String userset4="\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String userset5="\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String userset6="\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String userset7="\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String userset8="\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String userset9="\u3000\u3000\u3000\u3000\u3000\u3000\u3000";
	String userset10="\u3000\u3000\u3000\u3000\u3000\u3000\u3000";

	/**
	 * Keeps chart visibility in step with the checkboxes. Series index c matches cb[c] because
	 * series are added to the dataset in checkbox order. A check shows every checked series, and
	 * an uncheck hides every unchecked one.
	 */
	class BEMRendererItemListener implements ItemListener{
		public void itemStateChanged(ItemEvent er){
			if(er.getStateChange() == ItemEvent.SELECTED){
				for(int c=0;c<ch;c++){
					if(cb[c].getState()){
						renderer.setSeriesVisible(c, true);
					}
				}
			}else if(er.getStateChange() == ItemEvent.DESELECTED){
				for(int c=0;c<ch;c++){
					if(!cb[c].getState()){
						renderer.setSeriesVisible(c, false);
					}
				}
			}
		}
	}

	class BEMReadActionListener implements ActionListener{
		class BixFileFilter extends FileFilter{
			/**
			 * Directories must be accepted so the user can navigate into folders. The extension
			 * test ignores case, so ".XML" also passes.
			 */
			public boolean accept(File f){
				if (f.isDirectory()) {
					return true;
				}
				String fn = f.getName();
				if (fn.toLowerCase().endsWith(".xml")) {
					return true;
				}
				return false;
			}

			public String getDescription(){
				return "Bixppファイル";
			}
		}
		public void actionPerformed(ActionEvent e) {
			Container cnt = getContentPane();
			JFileChooser fc = new JFileChooser();
			fc.setFileFilter(new BixFileFilter());
			try{
				if(e.getSource()==mit1[0]){
					int res=fc.showOpenDialog(cnt);
					if(res==JFileChooser.APPROVE_OPTION){
						fil=fc.getSelectedFile();
						erstop++;
						bixpp= BIXppIO.read(new FileInputStream(fil));
						// Old series, choices and checkboxes are cleared before being refilled, so
						// nothing from a previous file remains.
						dataset.removeAllSeries();
						choi1.removeAll();
						choi2.removeAll();
						choi3.removeAll();
						jp.removeAll();
						// Date.getYear counts from 1900 and getMonth from 0, so a year of 124 and
						// a month of 0 become 2024 and 1.
						int sYear =bixpp.getStart().getYear()+1900;
						int sMonth =bixpp.getStart().getMonth()+1;
						int sDays =bixpp.getStart().getDate();
						ch = bixpp.getRecordingDefinition().getDefinitionItemCount();
						jp.setLayout(new GridLayout(ch,1));
						for(int pcb=0;pcb<ch;pcb++){
							cb[pcb]=new Checkbox(bixpp.getRecordingDefinition().getDefinitionItem(pcb).getName());
							jp.add(cb[pcb]);
							cb[pcb].addItemListener(new BEMRendererItemListener());
							cb[pcb].setState(false);
							select[pcb]=pcb;
							tseries[pcb]= new TimeSeries(bixpp.getRecordingDefinition().getDefinitionItem(pcb).getName()); 
						}
						for(int r =0; r <ch; r++){
							for(int d =0; d <bixpp.getRecordSet().getLastRecord().getDays(); d++){
								try{
									// Items without a single value hold a vector: set 0 gives the hour, set 1 the reading
									if(!bixpp.getRecordSet().getRecord(d).getItem(r).hasValue()){
										for(int i =0; i <bixpp.getRecordSet().getRecord(d).getItem(r).getVector().getNumberOfItem(); i++){
											// Builds "yyyy/MM/dd/HH" with the day as start day
											// plus offset. SimpleDateFormat is lenient by default,
											// so a day past the month end rolls over:
											// "2024/1/32/0" parses as February 1.
											String str=sYear+"/"+sMonth+"/"+(sDays+d)+"/"+(int)bixpp.getRecordSet().getRecord(d).getItem(r).getVector().getSet(0).getValue(i);
											DateFormat format=new SimpleDateFormat("yyyy/MM/dd/HH");
											try{
												Date date =format.parse(str);
												// The hour comes from vector set 0, truncated to
												// int, and the reading comes from set 1 at the same
												// index.
												if(r<ch)tseries[r].add(new Hour(date),bixpp.getRecordSet().getRecord(d).getItem(r).getVector().getSet(1).getValue(i)); 
											}catch(ParseException e1){
												e1.printStackTrace();
											}
										}
									}else if(bixpp.getRecordSet().getRecord(d).getItem(r).hasValue()){
										// Items holding a single value per day are plotted at hour
										// 0 of each day. Days without a value get a null point, so
										// the line breaks there.
										for(int t=0;t<ch;t++){
											if(bixpp.getRecordSet().getRecord(d).getItem(r).hasValue()){
												for(int dd=0;dd<bixpp.getRecordSet().getLastRecord().getDays();dd++){
													try{
														if(bixpp.getRecordSet().getRecord(dd).getItem(r).hasValue()){
															// Hour 0 is fixed because a per-day value has no
															// hour of its own.
															String str2=sYear+"/"+sMonth+"/"+(sDays+dd)+"/"+0;
															DateFormat format2=new SimpleDateFormat("yyyy/MM/dd/HH");
															try{
																Date date2	=format2.parse(str2);
																tseries[r].add(new Hour(date2),bixpp.getRecordSet().getRecord(dd).getItem(r).getValue()); 
															}catch(ParseException e2){
																e2.printStackTrace();
															}
														}else if(!bixpp.getRecordSet().getRecord(dd).getItem(r).hasValue()){
															String str2=sYear+"/"+sMonth+"/"+(sDays+dd)+"/"+0;
															DateFormat format2=new SimpleDateFormat("yyyy/MM/dd/HH");
															try{
																Date date2	=format2.parse(str2);
																tseries[r].add(new Hour(date2),(Number)null); 
															}catch(ParseException e2){
																e2.printStackTrace();
															}
														}
													}catch(Exception ev){
														String str2=sYear+"/"+sMonth+"/"+(sDays+dd)+"/"+0;
														DateFormat format2=new SimpleDateFormat("yyyy/MM/dd/HH");
														try{
															Date date2	=format2.parse(str2);
															if(r<ch)tseries[r].add(new Hour(date2),(Number)null); 
														}catch(ParseException e2){
															e2.printStackTrace();
														}
													}
												}
											}else if(!bixpp.getRecordSet().getRecord(d).getItem(r).hasValue()){
												t=bixpp.getRecordingDefinition().getDefinitionItemCount();
												r--;
												d--;
											}
											r++;
										}
									}
								}catch(IndexOutOfBoundsException e3){
									if(r<ch){
										for(int hour=0;hour<23;hour++){
											String str=sYear+"/"+sMonth+"/"+(sDays+d)+"/"+hour;
											DateFormat format=new SimpleDateFormat("yyyy/MM/dd/HH");
											try{
												Date date =format.parse(str);
												tseries[r].add(new Hour(date),(Number)null); 
											}catch(ParseException e4){
												e4.printStackTrace();
											}
										}
									}
								}
							}
						}
						// Series are added in index order, and the renderer and the checkboxes
						// rely on that order.
						for(int ds=0;ds<ch;ds++){
							dataset.addSeries(tseries[ds]);
						}
						xyplot=chart.getXYPlot();
						xyplot.setDomainCrosshairVisible(true);
						xyplot.setRangeCrosshairVisible(true);
						((DateAxis)((XYPlot)chart.getPlot()).getDomainAxis()).setDateFormatOverride(new SimpleDateFormat("M/d-H時"));
						// Assumes the plot's renderer is an XYLineAndShapeRenderer. Shapes are
						// turned on so each hourly point is drawn.
						renderer = (XYLineAndShapeRenderer)xyplot.getRenderer();
						renderer.setBaseShapesVisible(true);
						// Removes markers left from the previous file.
						xyplot.clearDomainMarkers();
						// Every series starts hidden, matching the checkboxes, which were all set
						// unchecked.
						for(int c=0;c<ch;c++){
							renderer.setSeriesVisible(c, false);
						}
						jroot1.setLayout(new FlowLayout(FlowLayout.LEFT,2,5));
						jroot2.setLayout(new FlowLayout(FlowLayout.LEFT,2,5));
						jroot3.setLayout(new FlowLayout(FlowLayout.LEFT,2,5));
						l1.setText("　　要素選択①　　");
						l2.setText("　　要素選択②　　");
						l3.setText("　　要素選択③　　");
						// Choice index 0 is "なし". Index k names item select[k-1], which is item
						// k-1 because select was filled with its own index.
						for(int choi=0;choi<ch+1;choi++){
							if(choi==0){
								choi1.insert("なし",choi);
								choi2.insert("なし",choi);
								choi3.insert("なし",choi);
							}
							if(choi!=0){
								choi1.insert(bixpp.getRecordingDefinition().getDefinitionItem((select[choi-1])).getName(),choi);
								choi2.insert(bixpp.getRecordingDefinition().getDefinitionItem((select[choi-1])).getName(),choi);
								choi3.insert(bixpp.getRecordingDefinition().getDefinitionItem((select[choi-1])).getName(),choi);
							}
						}
						// The condition widgets and their listeners are created and wired only on
						// the first load. Repeating this would add duplicate components and
						// listeners.
						if(erstop==1){
							jroot1.add(l1);
							jroot2.add(l2);
							jroot3.add(l3);
							jroot1.add(choi1);
							jroot2.add(choi2);
							jroot3.add(choi3);
							l5.setText("　　　");
							l6.setText("　　　");
							jpset.add(l5);
							jpset.add(jbm,BorderLayout.SOUTH);
							jbm.addActionListener(new BEMMMarkerActionListener());
							jpset.add(l6);
							jpset.add(jbr,BorderLayout.SOUTH);
							jbr.addActionListener(new BEMMResetActionListener());
							cbset1[2]=new Checkbox("継続時間 ");
							tField[2]=new TextField("0",3);
							tField[7]=new TextField("",15);
							l4.setText(" 時間  ");
							jp2.add(cbset1[2]);
							jp2.add(tField[2]);
							jp2.add(l4);
							tField[2].setEditable(false);
							cbset1[3]=new Checkbox("条件変更　　");
							l7.setText("　条件名　");
							jp2.add(cbset1[3]);
							jp2.add(jbj,BorderLayout.SOUTH);
							jbj.addActionListener(new BEMMjoukenkoteiActionListener());
							jp2.add(l7);
							jp2.add(tField[7]);
							tField[7].setEditable(false);
							cbset1[0]=new Checkbox("以上");
							cbset1[1]=new Checkbox("以下");
							tField[0]=new TextField("0",3);
							tField[1]=new TextField("0",3);
							jroot1.add(cbset1[0]);
							jroot1.add(tField[0]);
							jroot1.add(cbset1[1]);
							jroot1.add(tField[1]);
							tField[0].setEditable(false);
							tField[1].setEditable(false);
							cbset2[0]=new Checkbox("以上");
							cbset2[1]=new Checkbox("以下");
							tField[3]=new TextField("0",3);
							tField[4]=new TextField("0",3);
							jroot2.add(cbset2[0]);
							jroot2.add(tField[3]);
							jroot2.add(cbset2[1]);
							jroot2.add(tField[4]);
							tField[3].setEditable(false);
							tField[4].setEditable(false);
							cbset3[0]=new Checkbox("以上");
							cbset3[1]=new Checkbox("以下");
							tField[5]=new TextField("0",3);
							tField[6]=new TextField("0",3);
							jroot3.add(cbset3[0]);
							jroot3.add(tField[5]);
							jroot3.add(cbset3[1]);
							jroot3.add(tField[6]);
							tField[5].setEditable(false);
							tField[6].setEditable(false);
							cbr[0]=new Checkbox(userset1,cbg,false);
							cbr[1]=new Checkbox(userset2,cbg,false);
							cbr[2]=new Checkbox(userset3,cbg,false);
							cbr[3]=new Checkbox(userset4,cbg,false);
							cbr[4]=new Checkbox(userset5,cbg,false);
							cbr[5]=new Checkbox(userset6,cbg,false);
							cbr[6]=new Checkbox(userset7,cbg,false);
							cbr[7]=new Checkbox(userset8,cbg,false);
							cbr[8]=new Checkbox(userset9,cbg,false);
							cbr[9]=new Checkbox(userset10,cbg,false);
							jp7.add(cbr[0]);
							jp7.add(cbr[1]);
							jp7.add(cbr[2]);
							jp7.add(cbr[3]);
							jp7.add(cbr[4]);
							jp7.add(cbr[5]);
							jp7.add(cbr[6]);
							jp7.add(cbr[7]);
							jp7.add(cbr[8]);
							jp7.add(cbr[9]);
							cbset1[0].addItemListener(new BEMMCheckItemListener());
							cbset1[1].addItemListener(new BEMMCheckItemListener());
							cbset2[0].addItemListener(new BEMMCheckItemListener());
							cbset2[1].addItemListener(new BEMMCheckItemListener());
							cbset3[0].addItemListener(new BEMMCheckItemListener());
							cbset3[1].addItemListener(new BEMMCheckItemListener());
							cbr[0].addItemListener(new BEMMCheckItemListener());
							cbr[1].addItemListener(new BEMMCheckItemListener());
							cbr[2].addItemListener(new BEMMCheckItemListener());
							cbr[3].addItemListener(new BEMMCheckItemListener());
							cbr[4].addItemListener(new BEMMCheckItemListener());
							cbr[5].addItemListener(new BEMMCheckItemListener());
							cbr[6].addItemListener(new BEMMCheckItemListener());
							cbr[7].addItemListener(new BEMMCheckItemListener());
							cbr[8].addItemListener(new BEMMCheckItemListener());
							cbr[9].addItemListener(new BEMMCheckItemListener());
							cbset1[2].addItemListener(new BEMMCheckItemListener());
							cbset1[3].addItemListener(new BEMMCheckItemListener());
						}
						setVisible(true);
						// The log is appended to, never replaced, so every loaded path stays
						// listed.
						textlog.setText(textlog.getText()+"BIX-ppファイルを読み込みました。"+"\n"+fil+"\n");
					}
				}
			}catch(XMLException ev){
				ev.printStackTrace();
			}catch(FileNotFoundException ev){
				ev.printStackTrace();
			}catch(IOException ev){
				ev.printStackTrace();
			}
		}
	}

}
